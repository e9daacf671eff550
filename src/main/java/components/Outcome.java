package components;

/** The outcome of a deferred operation. */
public class Outcome {
}
