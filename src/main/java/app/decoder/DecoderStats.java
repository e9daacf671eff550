package app.decoder;

/** Decoder counters. */
public final class DecoderStats {
}
