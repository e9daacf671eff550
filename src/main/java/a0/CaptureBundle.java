/*
 * Lists the stages that make up one capture; each stage pairs an id with its own CaptureConfig.
 */
package a0;

import java.util.List;

/** The stages of one capture. */
public interface CaptureBundle {
    List<CaptureStage> getCaptureStages();
}
