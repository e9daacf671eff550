/*
 * Runs one of several deferred actions as a Runnable, with the type code given at construction
 * picking the action and target cast to the class that action needs. Codes 0 to 11 have their own
 * case, and any other code runs the last case, which warns that an intent took too long and then
 * finishes the pending request. Most cases call a single method on the target. The larger ones
 * reopen a camera device, recreate an activity across platform versions, and load emoji font
 * metadata.
 */
package app.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.camera.SurfaceUtils;
import app.capture.CaptureFailure;
import app.capture.PhotoCapturer;
import app.capture.StreamUseCase;
import app.compat.ActivityCompatHelper;
import app.compat.ActivityRestarter;
import app.compat.RecreateCheck;
import app.compat.UnregisterCallbacks;
import app.dispatch.DeferredCall;
import app.fonts.FontResult;
import app.helpers.RestartClickListener;
import app.messaging.IntentServiceConnection;
import app.playback.StreamPeriod;
import app.trace.Tracing;
import app.typeface.FontFileUtils;
import app.typeface.TypefaceLoader;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunner implements Runnable {
    /**
     * Selects the case in run and must agree with the runtime class of target.
     */
    public final int type;
    public final Object target;
    public TaskRunner(Object dto, int method) {
        this.type = method;
        this.target = dto;
    }
    @Override
    public final void run() {
        switch (this.type) {
            case 0: { ((ScheduledAction) this.target).perform(); return; }
            // Does nothing once the reopen task is cancelled; otherwise the controller must be in
            // state 6, and it force-opens when shouldRetry is true and opens normally when it is
            // false.
            case 1: { DeviceController.StateCallback.ReopenTask reopenTask = (DeviceController.StateCallback.ReopenTask) this.target; if (!reopenTask.cancelled) { CommonUtils.Companion.checkState(reopenTask.this$1.this$0.state == 6, null); if (reopenTask.this$1.shouldRetry()) { reopenTask.this$1.this$0.forceOpen(true); } else { reopenTask.this$1.this$0.open(true); } } return; }
            // Delivers the closed callback to each tracked session, in the set's insertion order.
            case 2: { Set sessions = (LinkedHashSet) this.target; int trackerValue = SessionTracker.Holder.value; for (CaptureSessionHandle session : (Set<CaptureSessionHandle>) sessions) { session.getStateCallback().onClosed(session); } return; }
            case 3: { SurfaceUtils.releaseAll(((ProcessingSession) this.target).outputSurfaces); return; }
            // Fails the photo request with code 0 and a cancellation message.
            case 4: { PhotoCapturer.PhotoRequest request = (PhotoCapturer.PhotoRequest) this.target; PhotoCapturer.Defaults defaults = PhotoCapturer.DEFAULTS; request.notifyError(new CaptureFailure(0, "Request is canceled", null)); return; }
            case 5: { StreamUseCase useCase = (StreamUseCase) this.target; StreamUseCase.Defaults defaults = StreamUseCase.DEFAULTS; useCase.refresh(); return; }
            // Leaves a finishing activity alone. On API 28 and later plain recreate is used.
            // Earlier, missing reflective members, a null token or thread, or any throw abandons
            // the attempt, and recreate runs as a fallback. Otherwise lifecycle callbacks are
            // registered, a check is posted with the token, relaunch is requested or recreate is
            // called, and the callbacks are removed by a later post.
            case 6: { Activity recreate = (Activity) this.target; int helperVersion = ActivityCompatHelper.version; if (!recreate.isFinishing()) { boolean activityRecreated = false; Class<?> cls = ActivityRestarter.activityThreadClass; attempt: { if (Build.VERSION.SDK_INT >= 28) { recreate.recreate(); } else { if (ActivityRestarter.needsRelaunchCall() && ActivityRestarter.requestRelaunchMethod == null || ActivityRestarter.stopMethod == null && ActivityRestarter.legacyStopMethod == null) { break attempt; } try { Object token = ActivityRestarter.tokenField.get(recreate); if (token == null) { break attempt; } Object activityThread = ActivityRestarter.mainThreadField.get(recreate); if (activityThread == null) { break attempt; } Application application = recreate.getApplication(); ActivityRestarter.LifecycleCheckCallbacks callbacks = new ActivityRestarter.LifecycleCheckCallbacks(recreate); application.registerActivityLifecycleCallbacks(callbacks); Handler handler = ActivityRestarter.mainHandler; handler.post(new RecreateCheck(callbacks, token)); try { if (ActivityRestarter.needsRelaunchCall()) { Method relaunch = ActivityRestarter.requestRelaunchMethod; relaunch.invoke(activityThread, token, null, null, 0, false, null, null, false, false); } else { recreate.recreate(); } } catch (Throwable th) { ActivityRestarter.mainHandler.post(new UnregisterCallbacks(application, callbacks)); throw th; } handler.post(new UnregisterCallbacks(application, callbacks)); } catch (Throwable th2) { break attempt; } } activityRecreated = true; } if (!activityRecreated) { recreate.recreate(); } } return; }
            // Returns early when no callback is waiting. A result code other than 0 fails the
            // load; otherwise a typeface and a mapped buffer of the font file build the metadata,
            // with the trace sections closed on every path. Success or failure goes to the
            // callback only if it is still set when checked under the lock, and cleanUp runs
            // either way.
            case 7: { final androidx.emoji2.text.FontRequestEmojiConfig.FontRequestMetadataLoader loader = (androidx.emoji2.text.FontRequestEmojiConfig.FontRequestMetadataLoader) this.target; synchronized (loader.lock) { if (loader.callback == null) { return; } } try { final FontResult fontResult = loader.retrieveFontInfo(); int resultCode = fontResult.resultCode; if (resultCode == 2) { synchronized (loader.lock) { } } if (resultCode != 0) { throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")"); } androidx.emoji2.text.EmojiMetadataRepo metadata; try { int traceLevel = Tracing.apiLevel; Tracing.Impl.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface"); androidx.emoji2.text.FontRequestEmojiConfig.FontProviderHelper helper = loader.fontProviderHelper; Context context = loader.context; Objects.requireNonNull(helper); FontResult[] fonts = { fontResult }; Typeface typeface = TypefaceLoader.IMPL.createFromFonts(context, null, fonts, 0); ByteBuffer buffer = FontFileUtils.mapFile(loader.context, null, fontResult.uri); if (buffer == null || typeface == null) { throw new RuntimeException("Unable to open file."); } try { Tracing.Impl.beginSection("EmojiCompat.MetadataRepo.create"); metadata = new androidx.emoji2.text.EmojiMetadataRepo(typeface, buffer.duplicate()); } catch (Throwable th) { int innerTraceLevel = Tracing.apiLevel; Tracing.Impl.endSection(); throw th; } Tracing.Impl.endSection(); } catch (Throwable th) { int outerTraceLevel = Tracing.apiLevel; Tracing.Impl.endSection(); throw th; } Tracing.Impl.endSection(); synchronized (loader.lock) { androidx.emoji2.text.EmojiCompatSupport.MetadataLoaderCallback callback = loader.callback; if (callback != null) { callback.onLoaded(metadata); } } loader.cleanUp(); } catch (Throwable error) { synchronized (loader.lock) { androidx.emoji2.text.EmojiCompatSupport.MetadataLoaderCallback callback = loader.callback; if (callback != null) { callback.onFailed(error); } } loader.cleanUp(); } return; }
            // Passes the two stored arguments to the call's receiver.
            case 8: { DeferredCall call = (DeferredCall) this.target; call.receiver.handle(call.firstArg, call.secondArg); return; }
            // Shows a dialog that cannot be cancelled, whose only button restarts through the
            // click listener built with the context.
            case 9: { Context context = (Context) this.target; Intrinsics.checkNotNullParameter(context, "$context"); AlertDialog.Builder message = new AlertDialog.Builder(context); message.setMessage("Thank you for believing in Us. You're now premium member of our family. We hope you'll have awesome experience here."); message.setCancelable(false); message.setPositiveButton("Restart", new RestartClickListener(context)); message.create().show(); return; }
            case 10: { StreamPeriod period = (StreamPeriod) this.target; Map<String, String> map = StreamPeriod.HEADERS; period.process(); return; }
            case 11: { com.google.android.exoplayer2.ui.c_2 control = (com.google.android.exoplayer2.ui.c_2) this.target; int staticValue = com.google.android.exoplayer2.ui.c_2.m0_2; control.m(); return; }
            // Reached for any code not listed above: warns with the intent's action that the
            // service was slow, then finishes the request.
            default: { IntentServiceConnection.PendingRequest request = (IntentServiceConnection.PendingRequest) this.target; Objects.requireNonNull(request); StringBuilder sb = new StringBuilder(); sb.append("Service took too long to process intent: "); sb.append(request.intent.getAction()); sb.append(" App may get closed."); Log.w("FirebaseMessaging", sb.toString()); request.finish(); return; }
        }
    }
}
