/*
 * Receives playback events, each tagged with an ActionKey naming the media it concerns. One
 * implementation gets sessions, entries, decode results and their releases, frame sizes and info,
 * media info, cues, errors, status, track groups and update info. The track-level callbacks add a
 * track type to the plain ones.
 */
package actions;

import media.FrameInfo;
import media.TrackGroupHolder;
import updates.UpdateInfo;

import java.util.List;

import decoding.DecodeResult;
import media.MediaEntry;
import media.PlaybackStatus;
import metadata.MediaInfo;
import tracks.FrameSize;

/** Receives playback events, each with the key of the media it concerns. */
public interface ActionListener {
    /** Identifies the media an event concerns. */
    final class ActionKey {
        /**
         * The only content of the key, so keys for the same media must agree on this number.
         */
        public final long id;

        public ActionKey(long id) {
            this.id = id;
        }
    }

    void onSessionUpdate(ActionKey key, long sessionUpdateId);

    void onMediaEntry(ActionKey key, MediaEntry entry);

    void onMessage(ActionKey key, String message);

    /**
     * Matches onDecodeResult and signals that the same result is no longer held.
     */
    void onDecodeResultReleased(ActionKey key, DecodeResult result);

    /**
     * The track-scoped counterpart of onDecodeResultReleased.
     */
    void onTrackDecodeResultReleased(ActionKey key, int trackType, DecodeResult result);

    void onFrameSize(ActionKey key, FrameSize size);

    void onMediaInfo(ActionKey key, MediaInfo info);

    /**
     * The list is raw, so the element type isn't checked at compile time.
     */
    void onCues(ActionKey key, List cues);

    void onError(ActionKey key, Exception error);

    void onPlaybackStatus(ActionKey key, PlaybackStatus status);

    void onAction(ActionKey key);

    void onDecodeResult(ActionKey key, DecodeResult result);

    void onTrackDecodeResult(ActionKey key, int trackType, DecodeResult result);

    void onFrameInfo(ActionKey key, FrameInfo info);

    void onTrackGroups(ActionKey key, TrackGroupHolder groups);

    void onUpdateInfo(ActionKey key, UpdateInfo info);
}
