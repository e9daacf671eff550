package a0;

/** A surface a capture is drawn to. */
public class DeferrableSurface {
}
