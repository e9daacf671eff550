/*
 * Holds one mutable static encoder, null until some code assigns it.
 */
package encoders;

import encoding.Encoder;

/** The shared message encoder. */
public final class Encoders {
    public static Encoder ENCODER;
}
