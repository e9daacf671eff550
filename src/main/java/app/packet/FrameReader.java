package app.packet;

import app.reader.ContainerReader;

/** Reads a stream of frames. */
public final class FrameReader implements ContainerReader {
}
