package app.bridge;

/** A capture session as its callbacks see it. */
public interface SessionHandle {
}
