/*
 * Describes one stage of a capture bundle: an id plus the request to run for it.
 */
package a0;

/** One stage of a capture bundle: its id and request. */
public interface CaptureStage {
    CaptureConfig getCaptureConfig();

    Integer getId();
}
