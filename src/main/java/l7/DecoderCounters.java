package l7;

/** Decoder counters. */
public class DecoderCounters {
}
