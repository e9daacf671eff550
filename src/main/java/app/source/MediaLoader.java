/*
 * Shared state of a progressive loader: its seek index, duration, length, live flag and data type,
 * plus prepared and released flags. Subclasses finish preparation in maybeFinishPrepare, and
 * callback is the Period.Callback handed a loader through onContinueLoading.
 */
package app.source;

import app.extractor.SeekIndex;

/** Loads a progressive media stream: its seek index, duration and preparation. */
public abstract class MediaLoader {
    public SeekIndex seekIndex;
    public Object headers;
    public long durationUs;
    public long length;
    public boolean isLive;
    public int dataType;
    public Object listener;
    public boolean prepared;
    public boolean released;
    public Period.Callback callback;

    public abstract void maybeFinishPrepare();
}
