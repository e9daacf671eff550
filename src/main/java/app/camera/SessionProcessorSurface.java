/*
 * Adds an int id, fixed at construction, to CameraSurface; a list of CameraSurface can hold these,
 * and a type check recovers the id.
 */
package app.camera;

import android.view.Surface;

/** A surface that belongs to a session processor, with the output config id it was made for. */
public class SessionProcessorSurface extends CameraSurface {
    public final int outputConfigId;

    public SessionProcessorSurface(Surface surface, int outputConfigId) {
        super(surface);
        this.outputConfigId = outputConfigId;
    }
}
