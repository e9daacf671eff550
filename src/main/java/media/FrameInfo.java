/*
 * Carries a frame's width and height as immutable values.
 */
package media;

public final class FrameInfo {
    public final int width;
    public final int height;

    public FrameInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
