/*
 * Callers step through the event times by index and ask which cues are shown at a given time.
 */
package subtitle;

import java.util.List;

/** Subtitle cues over time: event times in order, and the cues shown at a time. */
public interface Subtitle {
  int getNextEventTimeIndex(long timeUs);

  int getEventTimeCount();

  long getEventTime(int index);

  List<Cue> getCues(long timeUs);
}
