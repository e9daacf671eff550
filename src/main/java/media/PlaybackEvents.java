/*
 * Defines the callback through which playback code receives update information.
 */
package media;

import updates.UpdateInfo;

public final class PlaybackEvents {
    public interface Listener {
        void onUpdateInfo(UpdateInfo info);
    }
}
