package app.capture;

/** The still-image capture use case. */
public class StillCapture {
}
