package audio.seek;

import extractor.Extractor;

/** Extracts a seekable audio stream. */
public final class SeekExtractor implements Extractor {
}
