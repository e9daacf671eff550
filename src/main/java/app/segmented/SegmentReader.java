/*
 * A container reader set up with an int of flags that is fixed at construction.
 */
package app.segmented;

import app.reader.ContainerReader;

/** Reads a segmented container. */
public final class SegmentReader implements ContainerReader {
    public final int flags;

    public SegmentReader(int flags) {
        this.flags = flags;
    }
}
