package tb;

/** An event. */
public class b_2 {
}
