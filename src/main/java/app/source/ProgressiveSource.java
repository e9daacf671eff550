/*
 * Receives durationUs, seekability and liveness each time a progressive source refreshes them.
 */
package app.source;

/** Told when a progressive source's duration or seekability becomes known. */
public interface ProgressiveSource {
    void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
}
