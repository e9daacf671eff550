package app.bridge;

import app.future.PendingResult;
import app.transform.AsyncTransform;

public final class ResultMapper implements AsyncTransform {

    public final CapturePipeline.ResultFlags holder;

    public ResultMapper(CapturePipeline.ResultFlags holder) {
        this.holder = holder;
    }

    @Override
    public final PendingResult apply(Object input) {
        // The input is ignored. Every call waits for a capture result with the fixed TIMEOUT.
        CapturePipeline.ResultFlags flags = this.holder;
        Void ignored = (Void) input;
        return CapturePipeline.waitForResult(CapturePipeline.ResultFlags.TIMEOUT, flags.cameraControl, MultiTypeAdapter.VARIANT_0);
    }
}
