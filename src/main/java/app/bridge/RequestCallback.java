/*
 * Callback object that, like its siblings, pairs a target and a payload with an integer kind and
 * branches on kind. invoke forwards media, message, decode, frame size, metadata, cue, error and
 * playback-status events to an action listener. attach hands a completer to zoom, camera
 * initialization, provider initialization or preview-surface work and returns a label. create
 * builds one track selection per group, and onComplete hands an intent to a handler once a task
 * finishes.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import actions.ActionListener;
import camera.CameraRuntime;
import camera.InitTask;
import camera.Logs;
import camera.PreviewSurfaceRequest;
import androidx.camera.core.ZoomState;
import collections.ArgChecks;
import collections.Comparison;
import collections.FrozenList;
import collections.ListBuilder;
import collections.ListCursor;
import decoding.DecodeResult;
import events.Dispatcher;
import futures.ChainedFuture;
import futures.FutureCallbacks;
import media.MediaEntry;
import media.PlaybackStatus;
import metadata.MediaInfo;
import preview.ResultForwarder;
import push.IntentHandler;
import selection.SegmentInfo;
import session.SessionFutures;
import tracks.FrameSize;
import tracks.GroupList;
import util.Common;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class RequestCallback implements SessionFutures.Resolver, Dispatcher.Callbacks, SegmentInfo.Candidates.Factory, OnCompleteListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public RequestCallback(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void invoke(Object listener) {
        // Each kind pairs the action key in target with the payload type its listener method
        // expects; any kind not listed is taken as a playback status.
        switch (kind) {
            case 4:
                ActionListener.ActionKey key = (ActionListener.ActionKey) target;
                MediaEntry result2 = (MediaEntry) payload;
                ((ActionListener) listener).onMediaEntry(key, result2);
                break;
            case 5:
                key = (ActionListener.ActionKey) target;
                String video = (String) payload;
                ((ActionListener) listener).onMessage(key, video);
                break;
            case 6:
                key = (ActionListener.ActionKey) target;
                DecodeResult result = (DecodeResult) payload;
                ActionListener listener1 = (ActionListener) listener;
                // Kind 6 reports the release twice, once plainly and once for track 1, matching
                // the decode-result forwarding elsewhere.
                listener1.onDecodeResultReleased(key, result);
                listener1.onTrackDecodeResultReleased(key, 1, result);
                break;
            case 7:
                key = (ActionListener.ActionKey) target;
                FrameSize videoSize = (FrameSize) payload;
                ((ActionListener) listener).onFrameSize(key, videoSize);
                break;
            case 8:
                key = (ActionListener.ActionKey) target;
                MediaInfo info = (MediaInfo) payload;
                ((ActionListener) listener).onMediaInfo(key, info);
                break;
            case 9:
                key = (ActionListener.ActionKey) target;
                List cues = (List) payload;
                ((ActionListener) listener).onCues(key, cues);
                break;
            case 10:
                key = (ActionListener.ActionKey) target;
                Exception e = (Exception) payload;
                ((ActionListener) listener).onError(key, e);
                break;
            default:
                key = (ActionListener.ActionKey) target;
                PlaybackStatus result3 = (PlaybackStatus) payload;
                ((ActionListener) listener).onPlaybackStatus(key, result3);
                break;
        }
    }

    @Override
    public List create(int rendererIndex, GroupList groups, int[] formatSupport) {
        SegmentInfo.Parameters parameters = (SegmentInfo.Parameters) target;
        String text = (String) payload;
        Comparison<Integer> order = SegmentInfo.order;
        ListCursor emptyCursor = FrozenList.empty;
        // Builds one Selection per group at index i, passing formatSupport[i], so formatSupport
        // needs at least groups.length entries; with no groups the result is an empty list.
        ArgChecks.checkNonNegative(4, "initialCapacity");
        Object[] objArr = new Object[4];
        int i = 0;
        int count = 0;
        while (i < groups.length) {
            int newCount = count + 1;
            SegmentInfo.Selection selection = new SegmentInfo.Selection(rendererIndex, groups, i, parameters, formatSupport[i], text);
            int length = objArr.length;
            // The array starts with 4 slots and grows only when the next element does not fit;
            // with 6 groups it grows when adding the 5th.
            if (length < newCount) {
                objArr = Arrays.copyOf(objArr, ListBuilder.Capacity.expand(length, newCount));
            }
            objArr[count] = selection;
            i++;
            count = newCount;
        }
        // Only the first count slots are wrapped, so unused capacity never appears in the returned
        // list.
        return FrozenList.asList(objArr, count);
    }

    @Override
    public Object attach(SessionFutures.CaptureCallbacks callback) {
        switch (kind) {
            case 0:
                ZoomController zoomController = (ZoomController) target;
                ZoomState zoomTask = (ZoomState) payload;
                // Kind 0 runs the zoom change on the controller's executor; the runnable receives
                // the completer, and attach returns at once.
                zoomController.executor.execute(new ZoomRunnable(zoomController, callback, zoomTask, 0));
                return "setZoomRatio";
            case 1:
                CameraRuntime cameraRuntime = (CameraRuntime) target;
                Context context = (Context) payload;
                Executor executor = cameraRuntime.executor;
                // The start time comes from elapsedRealtime, which is not affected by wall-clock
                // changes, and is handed to the init task along with the completer.
                long initStartTimeMillis = SystemClock.elapsedRealtime();
                InitTask initTask = new InitTask(cameraRuntime, context, executor, callback, initStartTimeMillis);
                executor.execute(initTask);
                return "CameraX initInternal";
            case 2:
                androidx.camera.lifecycle.CameraProviderState provider = (androidx.camera.lifecycle.CameraProviderState) target;
                CameraRuntime cameraX = (CameraRuntime) payload;
                // Building the chain and adding its listener happen under provider.lock, so both
                // steps are done before another holder of that lock proceeds.
                synchronized (provider.lock) {
                    ChainedFuture chain = ChainedFuture.from(provider.shutdownFuture).transform(new androidx.camera.lifecycle.InitFutureFunction(cameraX), Common.defaultExecutor());
                    // The completer is passed to this callback, which the listener added below
                    // invokes when the chained future finishes.
                    androidx.camera.lifecycle.ProviderInitCallback completion = new androidx.camera.lifecycle.ProviderInitCallback(provider, callback, cameraX);
                    Executor listenerExecutor = Common.defaultExecutor();
                    FutureCallbacks.Listener listener = new FutureCallbacks.Listener<>(chain, completion);
                    chain.delegate.addListener(listener, listenerExecutor);
                    return "ProcessCameraProvider-initializeCameraX";
                }

            default:
                androidx.camera.view.TextureViewPreview textureView = (androidx.camera.view.TextureViewPreview) target;
                Surface surface = (Surface) payload;
                Objects.requireNonNull(textureView);
                Logs.debug("TextureViewImpl", "Surface set on Preview.");
                PreviewSurfaceRequest request = textureView.surfaceRequest;
                Executor surfaceExecutor = Common.defaultExecutor();
                Objects.requireNonNull(callback);
                // The default kind gives the preview request the surface, with the completer
                // wrapped in a forwarder that receives the outcome on the default executor.
                ResultForwarder forwarder = new ResultForwarder(callback, 1);
                request.provide(surface, surfaceExecutor, forwarder);

                // The label includes the request and surface so that a failure can be traced to
                // them.
                return "provideSurface[request=" + textureView.surfaceRequest + " surface=" + surface + "]";
        }
    }

    @Override
    public void onComplete(Task task) {
        IntentHandler handler = (IntentHandler) target;
        Intent intent = (Intent) payload;
        int state = IntentHandler.state;
        // The intent is handled whether the task succeeded or failed; its result is not read.
        handler.handle(intent);

    }
}
