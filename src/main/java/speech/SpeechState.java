/*
 * A process-wide flag shared by all screens, false at start.
 */
package speech;

/** True while a speech-recognition request started by a screen is waiting for its result. */
public final class SpeechState {
    public static boolean active;
}
