/*
 * A subtitle with a single event at time zero whose cue list applies from then on: queries before
 * zero get no cues and point to event index 0, while later queries get the whole list.
 */
package app.decoder;

import androidx.core.util.Preconditions;

import java.util.Collections;
import java.util.List;

import subtitle.Cue;
import subtitle.Subtitle;

public final class StaticCues implements Subtitle {
    public final List<Cue> cues;

    public StaticCues(List<Cue> list) {
        this.cues = list;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int i) {
        Preconditions.checkArgument(i == 0);
        return 0;
    }

    @Override
    public List<Cue> getCues(long j) {
        return j >= 0 ? this.cues : Collections.emptyList();
    }

    // -1 when no event follows
    @Override
    public int getNextEventTimeIndex(long j) {
        return j < 0 ? 0 : -1;
    }
}
