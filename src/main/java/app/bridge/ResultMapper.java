/*
 * Chains an asynchronous step: the Void input is ignored, and a timed wait is started on the
 * holder's camera control through ResultUtils.waitForResult.
 */
package app.bridge;

import app.future.PendingResult;
import app.transform.AsyncTransform;

public final class ResultMapper implements AsyncTransform {

    public final ResultUtils.ResultFlags holder;

    public ResultMapper(ResultUtils.ResultFlags holder) {
        this.holder = holder;
    }

    @Override
    public final PendingResult apply(Object input) {
        ResultUtils.ResultFlags flags = this.holder;
        Void ignored = (Void) input;
        return ResultUtils.waitForResult(ResultUtils.ResultFlags.TIMEOUT, flags.cameraControl, MultiTypeAdapter.VARIANT_0);
    }
}
