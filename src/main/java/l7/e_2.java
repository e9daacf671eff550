package l7;

/** Decoder counters. */
public class e_2 {
}
