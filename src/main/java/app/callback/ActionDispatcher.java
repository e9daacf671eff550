/*
 * Routes several callback interfaces through one class. The constructor stores a type code and two
 * captured objects, and each interface method casts those objects to what its branch needs. apply
 * either runs one SQL statement with bind arguments or loads a batch of stored events for a
 * transport context and attaches their metadata. invoke forwards playback events to a listener,
 * and onPurchasesUpdated handles billing results. execute records uploaded events as sent, and
 * attachCompleter builds and submits image capture requests and ties their outcome to a completer.
 * Only apply and invoke look at type; the other methods ignore it and use first and second
 * directly.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import app.callback.PictureTakenCallback;
import app.callback.ImageCaptureUseCase;
import app.callback.TakePictureCallback;
import app.callback.ProcessingImageReader;
import app.callback.CaptureBundles;
import kotlin.jvm.internal.Intrinsics;
import id.AppPreferences;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import androidx.arch.core.util.Function;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EventInternal;

// Shared callback whose behaviour is selected by {@code type}.
public final class ActionDispatcher
        implements p0.CallbackFutures.Resolver,
        Function,
        SynchronizationGuard.CriticalSection,
        e7.SQLiteEventStore.Function,
        a9.ListenerSet.Event,
        PurchasesUpdatedListener {
    /**
     * Selects the branch in apply and invoke; any value not matched by a case falls to that
     * method's default branch.
     */
    public final int type;
    /**
     * First captured argument; its runtime type depends on which interface method reads it, and a
     * mismatch fails with ClassCastException at that method's cast.
     */
    public final Object first;
    /**
     * Second captured argument, cast in the same way as first by each method that reads it.
     */
    public final Object second;

    /**
     * Nothing is checked here; the casts and null checks happen only when one of the callback
     * methods runs.
     */
    public ActionDispatcher(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object obj) {
        // Type 1 runs one statement on a SupportSQLiteDatabase; every other type loads events,
        // treating first as the event store and second as the transport context.
        switch (this.type) {
            case 1:
                ((androidx.sqlite.db.SupportSQLiteDatabase) obj).execSQL((String) this.first, (Object[]) this.second);
                return null;
            default:
                e7.SQLiteEventStore eventStore = (e7.SQLiteEventStore) this.first;
                TransportContext transportContext = (TransportContext) this.second;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Encoding encoding = e7.SQLiteEventStore.PROTOBUF_ENCODING;
                // Fails with NullPointerException before any query runs when no event store was
                // captured.
                Objects.requireNonNull(eventStore);
                ArrayList arrayList = new ArrayList();
                // When the context has no stored id, no event query runs and the list stays empty.
                Long contextId = eventStore.getTransportContextId(database, transportContext);
                if (contextId != null) {
                    // Reads at most the configured load batch size of rows for this context,
                    // passing that size as the query's LIMIT string; each row is read into
                    // arrayList through EventRowReader.
                    e7.SQLiteEventStore.tryWithCursor(database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(eventStore.config.getLoadBatchSize())), new e7.EventRowReader(eventStore, arrayList, transportContext, 0));
                }
                HashMap hashMap = new HashMap();
                // Builds an IN list of the loaded event ids, comma-separated with no trailing
                // comma: ids 4, 7 and 9 give event_id IN (4,7,9).
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int index = 0; index < arrayList.size(); index++) {
                    sb.append(((e7.PersistedEvent) arrayList.get(index)).getId());
                    if (index < arrayList.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                // Metadata rows for those ids are read into hashMap, which the loop below reads as
                // an event id mapped to a set of metadata entries.
                e7.SQLiteEventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new app.bridge.CallbackAdapter(hashMap, 7));
                // Replaces events in place through the iterator, so the list keeps its query
                // order; events with no metadata stay exactly as loaded.
                ListIterator listIterator = arrayList.listIterator();
                while (listIterator.hasNext()) {
                    e7.PersistedEvent event = (e7.PersistedEvent) listIterator.next();
                    if (hashMap.containsKey(event.getId())) {
                        // Events are rebuilt rather than changed: a builder copies the event and
                        // adds each name/value pair, and a new PersistedEventImpl keeps the
                        // original id and transport context.
                        EventInternal.Builder builder = event.getEvent().toBuilder();
                        for (e7.SQLiteEventStore.Metadata metadata : (Set<e7.SQLiteEventStore.Metadata>) hashMap.get(event.getId())) {
                            builder.addMetadata(metadata.key, metadata.value);
                        }
                        listIterator.set(new e7.PersistedEventImpl(event.getId(), event.getTransportContext(), builder.build()));
                    }
                }
                // Returns a possibly empty list; the caller gets no signal whether the context id
                // was missing or the context simply had no events.
                return arrayList;
        }
    }

    @Override
    public void invoke(Object obj) {
        // Each case casts first to the event time and second to the payload for its listener call;
        // the default case handles video size changes.
        switch (this.type) {
            case 6:
                ((j7.AnalyticsListener) obj).V((j7.AnalyticsListener.EventTime) this.first, (i7.d1_2) this.second);
                return;
            case 7:
                ((j7.AnalyticsListener) obj).d((j7.AnalyticsListener.EventTime) this.first, (String) this.second);
                return;
            case 8:
                j7.AnalyticsListener.EventTime eventTime = (j7.AnalyticsListener.EventTime) this.first;
                l7.DecoderCounters counters = (l7.DecoderCounters) this.second;
                j7.AnalyticsListener listener = (j7.AnalyticsListener) obj;
                listener.A(eventTime, counters);
                // Follows the first call with a second one carrying the same counters and the
                // constant 2, so listeners receive both calls in that order.
                listener.u(eventTime, 2, counters);
                return;
            case 9:
                ((j7.AnalyticsListener) obj).g((j7.AnalyticsListener.EventTime) this.first, (Exception) this.second);
                return;
            default:
                j7.AnalyticsListener.EventTime sizeTime = (j7.AnalyticsListener.EventTime) this.first;
                b9.VideoSize dimensions = (b9.VideoSize) this.second;
                j7.AnalyticsListener sizeListener = (j7.AnalyticsListener) obj;
                sizeListener.onVideoSizeChanged(sizeTime, dimensions);
                // Delivers the size twice: once as the object and once split into width, height,
                // unapplied rotation and pixel ratio, so listeners overriding either overload
                // receive it.
                sizeListener.onVideoSizeChanged(sizeTime, dimensions.width, dimensions.height, dimensions.unappliedRotationDegrees, dimensions.pixelWidthHeightRatio);
                return;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // first is the activity and second the context captured when the listener was created;
        // both are checked non-null before the result is read.
        Activity activity = (Activity) this.first;
        Context context = (Context) this.second;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        // In the billing library, response code 0 with a purchase list is the success path and 1
        // is the user-cancel path; any other code is ignored.
        if (responseCode == 0 && list != null) {
            Log.e("PURCHASED", "onPurchasesUpdated:successfull ");
            // The subscribed flag is written once before the loop, so it is set even when the list
            // is empty or a later purchase throws.
            AppPreferences.getInstance().sharedPreferences.edit().putBoolean("isSubscribed", true).apply();
            for (Purchase purchase : list) {
                // Logs one success event per purchase, each with an empty bundle.
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                Bundle bundle = new Bundle();
                analytics.logEvent("In_App_purchase_success", bundle);
                Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                String optString = purchase.getPurchaseToken();
                // A purchase without a token throws, which ends the loop and skips acknowledging
                // this purchase and any later ones.
                if (optString == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(optString).build();
                Log.e("PURCHASES", "initializeBillingClient:" + purchase.getSkus() + " ");
                id.AppPreferences preferences = AppPreferences.getInstance();
                // Stores only the first product id, so with several purchases the key ends up
                // holding the last purchase's first id; an empty product list throws here.
                String productId = purchase.getSkus().get(0);
                ((id.AppPreferences) preferences).sharedPreferences.edit().putString("PURCHASES_LIST", productId).apply();
                BillingClient client = app.billing.BillingHolder.billingClient;
                // The shared billing client must be set up before purchases arrive; checkNotNull
                // throws otherwise.
                Intrinsics.checkNotNull(client);
                // Acknowledgement is requested asynchronously, and its result is not examined.
                client.acknowledgePurchase(params, ackResult -> { });
                ((Activity) context).runOnUiThread(new app.bridge.TaskRunner(context, 9));
            }
        } else if (responseCode == 1) {
            // Cancellation only logs; stored preferences are left unchanged.
            Log.e("PURCHASED", "onPurchasesUpdated:cancel ");
        }
    }

    @Override
    public Object execute() {
        // Runs as a SynchronizationGuard critical section: first is the uploader and second holds
        // the events to mark as sent in its event store, and null is returned because no value is
        // needed.
        d7.Uploader uploader = (d7.Uploader) this.first;
        Iterable events = (Iterable) this.second;
        uploader.eventStore.recordSuccess(events);
        return null;
    }

    @Override
    public Object attachCompleter(p0.CallbackFutures.Completer completer) {
        // first is the use case issuing the picture and second is the request whose fields supply
        // the quality and rotation below.
        ImageCaptureUseCase imageCapture = (ImageCaptureUseCase) this.first;
        ImageCaptureUseCase.ImageCaptureRequest request = (ImageCaptureUseCase.ImageCaptureRequest) this.second;
        // Registers a PictureTakenCallback wrapping the completer, run on the direct executor,
        // before any request is built.
        imageCapture.z_3.e(new PictureTakenCallback(completer), CameraXExecutors.directExecutor());
        // The check and the set happen under the lock of o, so o receives E()'s value only once
        // even when calls run concurrently.
        synchronized (imageCapture.o) {
            if (imageCapture.o.get() == null) {
                imageCapture.o.set(imageCapture.E());
            }
        }
        a0.Config.OptionPriority priority = a0.Config.OptionPriority.OPTIONAL;
        Log.d("ImageCapture", "issueTakePicture");
        ArrayList<a0.CaptureConfig> captureConfigs = new ArrayList<>();
        oa.ListenableResult future;
        // each failure leaves a failed future and skips building the capture requests
        build: {
            a0.CaptureBundle captureBundle;
            String tagKey;
            // With A set, the bundle may have several stages but must fit within v, and more than
            // one stage also needs w; without A, only a single stage is allowed.
            if (imageCapture.A != null) {
                captureBundle = imageCapture.C(CaptureBundles.singleDefaultCaptureBundle());
                if (captureBundle == null) {
                    future = new d0.ImmediateFuture.FailedFuture<>(new IllegalArgumentException("ImageCapture cannot set empty CaptureBundle."));
                    break build;
                }
                if (imageCapture.w == null && captureBundle.getCaptureStages().size() > 1) {
                    future = new d0.ImmediateFuture.FailedFuture<>(new IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages."));
                    break build;
                }
                if (captureBundle.getCaptureStages().size() > imageCapture.v) {
                    future = new d0.ImmediateFuture.FailedFuture<>(new IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size"));
                    break build;
                }
                // The bundle goes to A first; then the executor and callback are set together
                // under the processor's lock, so a reader holding that lock sees both new values.
                imageCapture.A.setCaptureBundle(captureBundle);
                ProcessingImageReader processor = imageCapture.A;
                Executor executor = CameraXExecutors.mainThreadExecutor();
                app.bridge.CallbackAdapter callbackAdapter = new app.bridge.CallbackAdapter(request, 2);
                synchronized (processor.lock) {
                    processor.u = executor;
                    processor.t = callbackAdapter;
                }
                // The tagKey from A is later used to tag each request with its stage id; without
                // A, no tag is added.
                tagKey = imageCapture.A.p;
            } else {
                captureBundle = imageCapture.C(CaptureBundles.singleDefaultCaptureBundle());
                if (captureBundle.getCaptureStages().size() > 1) {
                    future = new d0.ImmediateFuture.FailedFuture<>(new IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1."));
                    break build;
                }
                tagKey = null;
            }
            // Builds one capture config per stage, in stage order, starting from the template t_3
            // and adding the shared callbacks and the target surface D.
            for (a0.CaptureStage captureStage : captureBundle.getCaptureStages()) {
                a0.CaptureConfig.Builder builder = new a0.CaptureConfig.Builder();
                a0.CaptureConfig template = imageCapture.t_3;
                builder.templateType = template.templateType;
                builder.addImplementationOptions(template.implementationOptions);
                builder.addAllCameraCaptureCallbacks(Collections.unmodifiableList(imageCapture.y.f));
                a0.DeferrableSurface surface = imageCapture.D;
                builder.surfaces.add(surface);
                // Quality and rotation options are inserted only when e() returns 256; other
                // formats get neither.
                if (imageCapture.e() == 256) {
                    Objects.requireNonNull(ImageCaptureUseCase.H);
                    int addQuality;
                    // Quality is skipped when the g0.a_2 lookup for g0.b_2 returns non-null;
                    // rotation is still added in that case.
                    if ((g0.b_2) g0.a_2.a(g0.b_2.class) != null) {
                        a0.Config.Option<Integer> qualityOption = a0.CaptureConfig.OPTION_JPEG_QUALITY;
                        addQuality = 0;
                    } else {
                        addQuality = 1;
                    }
                    if (addQuality != 0) {
                        a0.Config.Option qualityOption = a0.CaptureConfig.OPTION_JPEG_QUALITY;
                        Integer quality = request.a;
                        ((a0.MutableOptionsBundle) builder.implementationOptions).insertOption(qualityOption, priority, quality);
                    }
                    a0.Config.Option rotationOption = a0.CaptureConfig.OPTION_ROTATION;
                    Integer rotation = request.b;
                    ((a0.MutableOptionsBundle) builder.implementationOptions).insertOption(rotationOption, priority, rotation);
                }
                // Stage options are added after the shared ones, so each stage's own capture
                // settings come last.
                builder.addImplementationOptions(captureStage.getCaptureConfig().implementationOptions);
                if (tagKey != null) {
                    Integer stageId = captureStage.getId();
                    builder.tags.map.put(tagKey, stageId);
                }
                // Each config also gets callback C, appended after the shared callbacks.
                builder.addCameraCaptureCallback(imageCapture.C);
                captureConfigs.add(builder.build());
            }
            // All configs are submitted at once; the resulting future is mapped through VARIANT_1
            // on the main thread, and that mapped future becomes the build block's result.
            oa.ListenableResult submitFuture = imageCapture.b().b(captureConfigs, imageCapture.n, imageCapture.p);
            app.bridge.MultiTypeAdapter mapper = app.bridge.MultiTypeAdapter.VARIANT_1;
            Executor executor = CameraXExecutors.mainThreadExecutor();
            d0.TransformFunction transform = new d0.TransformFunction(mapper);
            d0.TransformedFuture chained = new d0.TransformedFuture<>(transform, submitFuture);
            future = chained;
            submitFuture.addListener(chained, executor);
        }
        // Whether the build block failed early or submitted, future reaches TakePictureCallback on
        // executor s, so failures and results take the same path to the completer.
        TakePictureCallback captureCallback = new TakePictureCallback(imageCapture, completer);
        ExecutorService executorService = imageCapture.s;
        future.addListener(new d0.FutureCallbacks.CallbackListener<>(future, captureCallback), executorService);
        androidx.appcompat.widget.CancelFutureRunnable cancelTask = new androidx.appcompat.widget.CancelFutureRunnable(future, 3);
        Executor executor = CameraXExecutors.mainThreadExecutor();
        // When the caller cancels, cancelTask runs on the main thread with the capture future; if
        // the completer has no cancellation future, nothing is registered.
        p0.CancellationFuture cancellationFuture = completer.cancellationFuture;
        if (cancellationFuture != null) {
            cancellationFuture.addListener(cancelTask, executor);
        }
        // Returns a fixed label for this resolver, whatever the capture outcome.
        return "takePictureInternal";
    }
}
