package tracks;

/** The size of a video frame. */
public class FrameSize {
}
