package app.bridge;

/** Owner of a capture session's requests. */
public class SessionController {
}
