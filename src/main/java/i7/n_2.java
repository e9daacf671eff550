package i7;

/** A player value reported to analytics. */
public class n_2 {
}
