/*
 * Lets many deferred actions that need a target and a payload share one Runnable type: run() casts
 * both objects to the types that kind implies and performs that action. The kinds cover capture
 * callbacks, detaching use cases and closing the camera, session close bookkeeping, delivery of
 * images and surfaces, strict-mode penalties, listener fan-out, media source info, texture surface
 * swaps and completion of a task source. Pairing a kind with the wrong object types fails with
 * ClassCastException when run() executes.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import app.audio.AudioEvents;
import app.camera.DeviceCallbacks;
import app.capture.ImageCapturer;
import androidx.camera.core.ImageProxy;
import app.capture.ImageSourceAdapter;
import app.capture.PendingSurface;
import app.capture.StillCapture;
import app.callback.SurfaceResult;
import app.check.Checks;
import app.common.Platform;
import app.core.CameraCaptureCallback;
import app.core.CaptureResult;
import app.core.ImageSource;
import app.core.ObservableResult;
import app.core.UseCaseTracker;
import app.decoder.DecoderStats;
import app.extractor.SeekIndex;
import app.messaging.IntentHandler;
import app.monitor.StateListener;
import app.monitor.StateWatcher;
import app.preview.SurfaceListener;
import app.render.TextureSurfaceHolder;
import app.source.MediaLoader;
import app.source.ProgressiveSource;
import app.strictmode.FragmentPolicy;
import app.strictmode.PolicyViolation;
import app.camera.ui.CreationExtrasKt;
import app.util.ResultSink;
import app.video.VideoEvents;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

// Runs one of several deferred actions with a payload, chosen by kind.
public final class CallbackRunnable implements Runnable {

    /**
     * Selects the branch in run(); any value other than 0 to 15 takes the default branch.
     */
    public final int kind;
    /**
     * Object the action works on; its required type depends on kind, as does that of payload.
     */
    public final Object target;
    public final Object payload;

    /**
     * The arguments come in the order target, payload, kind, which differs from the order the
     * fields are declared in.
     */
    public CallbackRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 forwards a completed capture result to the callback.
            case 0: ((CameraCaptureCallback) target).onCaptureCompleted((CaptureResult) payload); break;
            case 1: {
                CameraImpl camera = (CameraImpl) target;
                List<CameraImpl.UseCaseInfo> useCases = (List<CameraImpl.UseCaseInfo>) payload;
                Objects.requireNonNull(camera);
                // Holds the ids of use cases that were actually removed, so logging and the later
                // state changes happen only if at least one was attached.
                ArrayList detachedIds = new ArrayList();
                Iterator<CameraImpl.UseCaseInfo> it = useCases.iterator();
                boolean hasStillCapture = false;
                while (it.hasNext()) {
                    CameraImpl.UseCaseInfo info = it.next();
                    // Use cases that are not attached are skipped, so running the same list a
                    // second time removes nothing and changes no state.
                    if (camera.useCaseState.isAttached(info.getUseCaseId())) {
                        UseCaseTracker tracker = camera.useCaseState;
                        String id = info.getUseCaseId();
                        tracker.useCases.remove(id);
                        detachedIds.add(info.getUseCaseId());
                        if (info.getUseCaseType() == StillCapture.class) {
                            hasStillCapture = true;
                        }
                    }
                }
                if (!detachedIds.isEmpty()) {
                    camera.log("Use cases [" + TextUtils.join(", ", detachedIds) + "] now DETACHED for camera", null);
                    if (hasStillCapture) {
                        Objects.requireNonNull(camera.cameraControl.zoomControl);
                    }
                    camera.updateAttachedState();
                    // With no active use cases left, the torch is switched off; otherwise the
                    // session config is rebuilt for the ones that remain.
                    if (camera.useCaseState.getActive().isEmpty()) {
                        camera.cameraControl.captureControl.setTorch(false);
                    } else {
                        camera.updateSessionConfig();
                    }
                    // When nothing stays attached, the camera is torn down: pending control work
                    // is cancelled, and the capture session is reset and replaced by a new one
                    // before the close branches on state.
                    if (camera.useCaseState.getAttached().isEmpty()) {
                        camera.cameraControl.cancelPending();
                        camera.resetCaptureSession(false);
                        camera.cameraControl.setActive(false);
                        camera.captureSession = camera.createCaptureSession();
                        camera.log("Closing camera.", null);
                        // The index picks the close path: 1 requires that no device exists and
                        // sets state 1; 2 and 5 cancel any scheduled reopen and set state 5,
                        // closing the device only if a reopen was cancelled; 3 sets state 5 and
                        // finishes the close; any other index is logged and ignored.
                        int stateIndex = StateMapping.toIndex(camera.state);
                        if (stateIndex != 1) {
                            if (stateIndex != 2) {
                                if (stateIndex == 3) {
                                    camera.setState(5, null, true);
                                    camera.finishClose(false);
                                    return;
                                }
                                if (stateIndex != 5) {
                                    camera.log("close() ignored due to being in state: " + CreationExtrasKt.stateNameOrNull(camera.state), null);
                                    return;
                                }
                            }
                            boolean cancelled = camera.reopenScheduler.cancel();
                            camera.setState(5, null, true);
                            if (cancelled) {
                                // checkState asserts that the camera reports it is closing before
                                // the device is closed.
                                Checks.checkState(camera.isClosing(), null);
                                camera.closeDevice();
                            }
                        } else {
                            Checks.checkState(camera.device == null, null);
                            camera.setState(1, null, true);
                        }
                    } else {
                        // Some use cases remain attached, so the config is refreshed and the
                        // session reset; the session is reopened only when state equals 4.
                        camera.refreshSessionConfig();
                        camera.resetCaptureSession(false);
                        if (camera.state == 4) {
                            camera.openCaptureSession();
                        }
                    }
                }
            } break;
            case 2: {
                SynchronizedSession session = (SynchronizedSession) target;
                SessionHandle handle = (SessionHandle) payload;
                SessionRepository repository = session.repository;
                // The session is removed from both registries within a single hold of the lock,
                // and the close notifications run after the lock is released.
                synchronized (repository.lock) {
                    repository.createdSessions.remove(session);
                    repository.activeSessions.remove(session);
                }
                // Internal close handling runs before the external callback receives onClosed.
                session.notifyClosed(handle);
                session.callback.onClosed(handle);
            } break;
            case 3: {
                DeviceCallbacks.Forwarder forwarder = (DeviceCallbacks.Forwarder) target;
                CameraDevice cameraDevice = (CameraDevice) payload;
                // Kind 3 forwards the device closure to the wrapped callback.
                forwarder.delegate.onClosed(cameraDevice);
            } break;
            case 4: {
                ImageSourceAdapter source = (ImageSourceAdapter) target;
                ImageSource.ImageListener listener = (ImageSource.ImageListener) payload;
                Objects.requireNonNull(source);
                // The listener is given the adapter itself as the image source.
                listener.onImageAvailable(source);
            } break;
            case 5: {
                ImageCapturer.Request request = (ImageCapturer.Request) target;
                ImageProxy imageProxy = (ImageProxy) payload;
                request.callback.onImage(imageProxy);
            } break;
            case 6: {
                PendingSurface.Listener listener = (PendingSurface.Listener) target;
                PendingSurface.Result result = (PendingSurface.Result) payload;
                ((SurfaceListener) listener).onResult(result);
            } break;
            case 7: {
                ResultSink sink = (ResultSink) target;
                Surface surface = (Surface) payload;
                // The surface is wrapped in a SurfaceResult with code 3 before it is handed to the
                // sink.
                sink.accept(new SurfaceResult(3, surface));
            } break;
            case 8: {
                ObservableResult observable = (ObservableResult) target;
                ObservableResult.ResultObserver observer = (ObservableResult.ResultObserver) payload;
                // Kind 8 detaches the observer from the observable's result data.
                observable.resultData.removeObserver(observer);
            } break;
            case 9: {
                String message = (String) target;
                PolicyViolation violation = (PolicyViolation) payload;
                FragmentPolicy policy = FragmentPolicy.INSTANCE;
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + message, violation);
                // The violation is logged with the message and then thrown out of run(), so the
                // thread running this action receives it.
                throw violation;
            }
            case 10: {
                StateWatcher watcher = (StateWatcher) target;
                Context context = (Context) payload;
                // refresh() sets changed; listeners are notified only when it is set, and the flag
                // is reset afterwards so the next run notifies only on a new change.
                watcher.refresh(context);
                if (watcher.changed) {
                    Iterator<StateListener> listeners = watcher.listeners.iterator();
                    while (listeners.hasNext()) {
                        listeners.next().onStateChanged();
                    }
                    watcher.changed = false;
                }
            } break;
            case 11: {
                AudioEvents.Dispatcher dispatcher = (AudioEvents.Dispatcher) target;
                DecoderStats stats = (DecoderStats) payload;
                Objects.requireNonNull(dispatcher);
                synchronized (stats) {
                }
                AudioEvents listener = dispatcher.listener;
                int version = Platform.VERSION;
                // Kind 11 tells the audio listener that it was disabled, passing the decoder
                // stats.
                listener.onDisabled(stats);
            } break;
            case 12: {
                MediaLoader loader = (MediaLoader) target;
                SeekIndex seekIndex = (SeekIndex) payload;
                // When headers are present, the given index is replaced by an unseekable one, but
                // the duration and seekability reported below still come from the given index.
                loader.seekIndex = loader.headers == null ? seekIndex : new SeekIndex.Unseekable(-9223372036854775807L, 0L);
                loader.durationUs = seekIndex.getDurationUs();
                boolean unbounded = false;
                // The source counts as live only when length is -1 and the index reports the same
                // duration constant used for the unseekable index; with a length of 5000, isLive
                // is false and dataType is 1.
                if (loader.length == -1L && seekIndex.getDurationUs() == -9223372036854775807L) {
                    unbounded = true;
                }
                loader.isLive = unbounded;
                loader.dataType = unbounded ? 7 : 1;
                ((ProgressiveSource) loader.listener).onSourceInfoRefreshed(loader.durationUs, seekIndex.isSeekable(), loader.isLive);
                // Preparation finishes only once; a refresh after that point just reports the new
                // info.
                if (!loader.prepared) {
                    loader.maybeFinishPrepare();
                }
            } break;
            case 13: {
                VideoEvents.Dispatcher dispatcher = (VideoEvents.Dispatcher) target;
                String name = (String) payload;
                VideoEvents listener = dispatcher.listener;
                int version = Platform.VERSION;
                listener.onDecoderReleased(name);
            } break;
            case 14: {
                TextureSurfaceHolder holder = (TextureSurfaceHolder) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) payload;
                // The old texture and surface are captured first, then the new surface is
                // published and the listeners are told, and only after that are the old objects
                // released.
                SurfaceTexture oldTexture = holder.surfaceTexture;
                Surface oldSurface = holder.surface;
                Surface newSurface = new Surface(surfaceTexture);
                holder.surfaceTexture = surfaceTexture;
                holder.surface = newSurface;
                Iterator<TextureSurfaceHolder.Listener> it = holder.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onSurfaceChanged(newSurface);
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
            } break;
            case 15: {
                IntentHandler handler = (IntentHandler) target;
                Intent intent = (Intent) payload;
                // Kind 15 passes the intent to its handler.
                handler.handle(intent);
            } break;
            default: {
                // Any other kind completes the task source with the result of the messaging call,
                // or fails it with the exception thrown, so the task gets exactly one outcome.
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
                com.google.firebase.messaging.a_2 store = FirebaseMessaging.o;
                Objects.requireNonNull(firebaseMessaging);
                try {
                    taskCompletionSource.setResult(firebaseMessaging.a());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
            }
        }
    }
}
