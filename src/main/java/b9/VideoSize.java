package b9;

/** A video size: width, height, rotation and pixel ratio. */
public class VideoSize {
    public int a;
    public int b;
    public int c;
    public float d;
}
