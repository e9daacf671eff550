/*
 * Mutable video dimensions whose public fields are set directly, with no checks.
 */
package b9;

/** A video size: width, height, rotation and pixel ratio. */
public class VideoSize {
    public int width;
    public int height;
    public int unappliedRotationDegrees;
    public float pixelWidthHeightRatio;
}
