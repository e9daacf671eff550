package decoding;

/** Decoder counters of one track. */
public class DecodeResult {
}
