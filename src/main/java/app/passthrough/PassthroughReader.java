package app.passthrough;

import app.reader.ContainerReader;

/** Reads a stream that needs no demuxing. */
public final class PassthroughReader implements ContainerReader {
}
