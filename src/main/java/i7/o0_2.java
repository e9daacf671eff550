package i7;

/** A video format: width q and height r. */
public class o0_2 {
    public int q;
    public int r;
}
