package p;

/** Turns one value into another. */
public interface a_2 {
    Object apply(Object value);
}
