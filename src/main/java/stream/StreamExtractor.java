/*
 * An extractor that keeps the flags it was built with, unchanged.
 */
package stream;

import extractor.Extractor;

/** Extracts an elementary stream. */
public final class StreamExtractor implements Extractor {
    public final int flags;

    public StreamExtractor(int flags) {
        this.flags = flags;
    }
}
