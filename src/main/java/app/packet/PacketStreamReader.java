package app.packet;

import app.reader.ContainerReader;

/** Reads a packetised stream. */
public final class PacketStreamReader implements ContainerReader {
}
