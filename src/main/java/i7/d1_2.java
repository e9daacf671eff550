package i7;

/** A media format. */
public class d1_2 {
}
