/*
 * Defines callbacks for metadata changes and for item list changes.
 */
package playback;

import java.util.List;

public final class PlayerApi {
    public interface Listener {
        void onMetadataChanged(TrackMetadata metadata);

        void onListChanged(List<?> items);
    }
}
