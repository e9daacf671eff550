/*
 * Adapts one captured object to many callback interfaces, with the integer type given at
 * construction picking the behaviour and dto supplying the object each method casts to the class
 * it expects. A caller builds it with the object and a type code, then hands it to whichever API
 * wants a listener, mapper, observer, continuation or completer, so the interface method that API
 * calls decides which branch runs. apply, attachCompleter, onChanged and then(Object) switch on
 * type and fall to a default branch for any code they do not list. invoke, onIterationFinished,
 * onDeferredAvailable, onComplete and then(Task) ignore type entirely. If the type, the dto class
 * and the method called do not agree, the cast fails with a ClassCastException.
 */
package app.bridge;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.example.playground.myapplication.data.Language;
import com.example.playground.myapplication.ui.conversation.ConversationFragment;
import com.example.playground.myapplication.ui.multi_translation.LanvaRoFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import ads.InterstitialAdManager;
import app.arch.Mapper;
import app.camera.CameraSurface;
import app.camera.CaptureSettings;
import app.camera.SessionProcessorSurface;
import app.camera.SessionSettings;
import app.capture.CaptureEvents;
import app.collections.ListHelpers;
import app.components.ComponentProvider;
import app.components.DeferredComponent;
import futures.FutureBridge;
import app.config.ConfigManager;
import app.configstore.ConfigContainer;
import app.conversation.SpeakOnInitLambda;
import app.crash.NativeComponent;
import app.crash.NativeComponentHolder;
import app.events.EventFlags;
import app.events.ListenerGroup;
import app.data.Languages;
import app.billing.SpeechInitListener;
import app.imaging.YuvJpegEncoder;
import app.logging.Logger;
import app.messaging.IntentServiceConnection;
import app.messaging.ServiceBinder;
import app.messaging.TokenRequester;
import app.messaging.TopicOperation;
import app.messaging.TopicQueueStore;
import app.messaging.TopicSyncManager;
import app.player.PlaybackInfo;
import app.player.PlayerApi;
import app.player.PlayerCore;
import id.AppPreferences;
import tts.TtsHolder;
import app.storage.DatabaseUtils;
import app.tasks.ActivationContinuation;
import app.text.TextMatching;
import app.model.TranslationData;
import app.ui.language.LanguageNameComparator;
import app.ui.language.SourceLanguageFragment;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements FutureBridge.Resolver, Mapper, CaptureEvents.Listener, Observer, DatabaseUtils.RowMapperCallback,
        ListenerGroup.FinishedEvent, ListenerGroup.Event, DeferredComponent.AvailabilityHandler, SuccessContinuation, Continuation, OnCompleteListener {

    /**
     * Selects the branch in the switching methods; a code with no case of its own runs the default
     * branch, so an unlisted code is never rejected.
     */
    public final int type;
    /**
     * The object each callback works on; its runtime class must match what the called method and
     * type cast it to.
     */
    public final Object dto;

    /**
     * Arguments come as data then type code, the reverse of the field order above.
     */
    public CallbackAdapter(Object data, int method) {
        this.type = method;
        this.dto = data;
    }

    /**
     * Called once per listener by the group; every listener receives the same PlaybackInfo held in
     * dto.
     */
    @Override
    public void invoke(Object listener) {
        PlaybackInfo playbackInfo = (PlaybackInfo) this.dto;
        ((PlayerApi.EventListener) listener).onInfoChanged(playbackInfo);
    }

    @Override
    public Object apply(Object o) {
        // Type 1 finishes starting a processing session once its capture session is ready; any
        // other type fills a map from a query cursor.
        switch (this.type) {
            case 1: {
                ProcessingSession processingSession = (ProcessingSession) this.dto;
                // The Void input carries nothing; only the session in dto is used.
                Void voidR = (Void) o;
                DeviceSession deviceSession = processingSession.captureSession;
                // The session must be in state 2; any other state throws with the state's name in
                // the message, before anything is changed.
                CommonUtils.Companion.requireTrueWithMessage(processingSession.state == 2, "Invalid state state:" + androidx.appcompat.widget.ProcessingSessionStates.nameOf(processingSession.state));
                List<CameraSurface> surfaces = processingSession.sessionConfig.getSurfaces();
                ArrayList<SessionProcessorSurface> arrayList = new ArrayList<>();
                // Every configured surface must be a SessionProcessorSurface; the first one that
                // is not stops the loop with an exception, so a mixed configuration never reaches
                // the request processor.
                for (CameraSurface surface : surfaces) {
                    CommonUtils.Companion.requireTrueWithMessage(surface instanceof SessionProcessorSurface, "Surface must be SessionProcessorSurface");
                    arrayList.add((SessionProcessorSurface) surface);
                }
                // The new request processor is kept on the session as well as passed to the
                // session processor, so applySettings and issueRequests below can rely on it.
                SessionRequestProcessor requestProcessor = processingSession.requestProcessor = new SessionRequestProcessor(deviceSession, arrayList);
                processingSession.sessionProcessor.onCaptureSessionStart(requestProcessor);
                // State moves to 3 only after onCaptureSessionStart returns, and the queued
                // settings and request are replayed after that change.
                processingSession.state = 3;
                // Settings set while the session was starting are applied now; null means none
                // were queued.
                SessionSettings pendingSettings = processingSession.pendingSettings;
                if (pendingSettings != null) {
                    processingSession.applySettings(pendingSettings);
                }
                if (processingSession.pendingRequest != null) {
                    // At most one pending request is held; it is wrapped in a one-element list and
                    // the field is cleared before issuing, so the same request is not picked up
                    // again later.
                    List requests = Arrays.asList(new CaptureSettings[]{processingSession.pendingRequest});
                    processingSession.pendingRequest = null;
                    processingSession.issueRequests(requests);
                }
                return null;
            }
            default: {
                // Groups cursor rows by the long in column 0, creating a set the first time a key
                // appears and adding an entry built from columns 1 and 2. Example: rows (7,a,b),
                // (7,c,d), (9,e,f) leave key 7 with two entries and key 9 with one.
                Map map2 = (Map) this.dto;
                Cursor cursor = (Cursor) o;
                Logger logger = DatabaseUtils.LOGGER;
                // Reading starts from the cursor's current position, and the cursor is not closed
                // here.
                while (cursor.moveToNext()) {
                    long j2 = cursor.getLong(0);
                    Set set = (Set) map2.get(Long.valueOf(j2));
                    if (set == null) {
                        set = new HashSet();
                        map2.put(Long.valueOf(j2), set);
                    }
                    String string3 = cursor.getString(1);
                    String string4 = cursor.getString(2);
                    set.add(new DatabaseUtils.MetadataEntry(string3, string4, null));
                }
                return null;
            }
        }
    }

    @Override
    public Object attachCompleter(FutureBridge.Completer n) {
        // Type 0 registers the completer that ends a device session's release; any other type
        // registers the close completer of a YUV-to-JPEG encoder. Each branch returns a
        // descriptive string.
        switch (this.type) {
            case 0: {
                DeviceSession deviceSession = (DeviceSession) this.dto;
                // The session lock guards releaseCompleter, so the null check and the assignment
                // happen together; a second registration fails the check.
                synchronized (deviceSession.lock) {
                    CommonUtils.Companion.checkState(deviceSession.releaseCompleter == null, "Release completer expected to be null");
                    deviceSession.releaseCompleter = n;
                    return "Release[session=" + deviceSession + "]";
                }
            }
            default: {
                YuvJpegEncoder encoder = (YuvJpegEncoder) this.dto;
                synchronized (encoder.lock) {
                    // Assigned under the encoder's lock, with no check for an earlier completer.
                    encoder.closeCompleter = n;
                    return "YuvToJpegProcessor-close";
                }
            }
        }
    }

    @Override
    public void onIterationFinished(Object listener, EventFlags flags) {
        // Sent once per listener after a round of events; the collected flags are wrapped in an
        // Events object and the core's owner is passed as the source.
        PlayerCore playerCore = (PlayerCore) this.dto;
        ((PlayerApi.EventListener) listener).onEvents(playerCore.owner, new PlayerApi.Events(flags));
    }

    @Override
    public void onDeferredAvailable(ComponentProvider provider) {
        // Runs when the deferred native component becomes available and stores it in the holder's
        // reference, first logging if debug logging is enabled for the tag.
        NativeComponentHolder holder = (NativeComponentHolder) this.dto;
        Objects.requireNonNull(holder);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        holder.component.set((NativeComponent) provider.get());
    }

    @Override
    public void onChanged(Object obj) {
        // Type 4 handles a newly translated message, type 5 a search query for the source-language
        // list, and any other type a chosen language.
        switch (this.type) {
            case 4: {
                ConversationFragment conversationFragment = (ConversationFragment) this.dto;
                TranslationData data = (TranslationData) obj;
                int startIndex = ConversationFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                // The message is added before the size check, so the count includes it.
                conversationFragment.getMessages().add(data);
                // Only when the list reaches exactly three messages can an interstitial be shown,
                // and only if the preference allows it (default true); in that case the remaining
                // work goes to the callback given to the ad helper, built from the fragment and
                // the message.
                if (conversationFragment.getMessages().size() == 3) {
                    if (AppPreferences.getInstance().getBoolean("CONVERSATION_INNER_INTERSTITIAL", true)) {
                        InterstitialAdManager.Helper helper = InterstitialAdManager.helper;
                        Context context = conversationFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        helper.showInterstitial(context, new SpeakOnInitLambda(conversationFragment, data));
                    } else {
                        // Same steps as the branch for other sizes: start speech for the target
                        // text, then update the list.
                        Context contextRequireContext = conversationFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                        String str = data.getTargetText();
                        String toLongCode = conversationFragment.toLongCode;
                        // toLongCode is a late-initialised property; reading it before it is set
                        // throws rather than passing null on.
                        if (toLongCode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("toLongCode");
                            throw null;
                        }
                        Intrinsics.checkNotNullParameter(str, "text");
                        // A new TextToSpeech engine replaces the held one, and its init listener
                        // is given the language code and the text.
                        TtsHolder.replace(new TextToSpeech(contextRequireContext, new SpeechInitListener(toLongCode, str)));
                        conversationFragment.insertPlaceholders();
                        RecyclerView.Adapter adapter = conversationFragment.conversationAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("conversationAdapter");
                            throw null;
                        }
                        // Announces the last item as inserted and scrolls to it, then also asks
                        // for a full refresh.
                        adapter.notifyItemInserted(conversationFragment.getMessages().size() - 1);
                        conversationFragment.getBinding().recycler.smoothScrollToPosition(conversationFragment.getMessages().size() - 1);
                        RecyclerView.Adapter adapter2 = conversationFragment.conversationAdapter;
                        if (adapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("conversationAdapter");
                            throw null;
                        }
                        adapter2.notifyDataSetChanged();
                    }
                } else {
                    Context contextRequireContext2 = conversationFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext()");
                    String str2 = data.getTargetText();
                    String toLongCode2 = conversationFragment.toLongCode;
                    if (toLongCode2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("toLongCode");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(str2, "text");
                    TtsHolder.replace(new TextToSpeech(contextRequireContext2, new SpeechInitListener(toLongCode2, str2)));
                    conversationFragment.insertPlaceholders();
                    RecyclerView.Adapter adapter3 = conversationFragment.conversationAdapter;
                    if (adapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("conversationAdapter");
                        throw null;
                    }
                    adapter3.notifyItemInserted(conversationFragment.getMessages().size() - 1);
                    conversationFragment.getBinding().recycler.smoothScrollToPosition(conversationFragment.getMessages().size() - 1);
                    RecyclerView.Adapter adapter4 = conversationFragment.conversationAdapter;
                    if (adapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("conversationAdapter");
                        throw null;
                    }
                    adapter4.notifyDataSetChanged();
                }
                return;
            }
            case 5: {
                SourceLanguageFragment sourceLanguageFragment = (SourceLanguageFragment) this.dto;
                String query = (String) obj;
                int sourceType = SourceLanguageFragment.SOURCE_TYPE;
                Intrinsics.checkNotNullParameter(sourceLanguageFragment, "this$0");
                Context contextRequireContext3 = sourceLanguageFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext3, "requireContext()");
                // Rebuilds the shown list on every query: languages whose name matches the query
                // (the matcher is passed true) are kept, sorted by name, and copied into langList.
                ArrayList languages = Languages.getLanguages(contextRequireContext3);
                ArrayList arrayList = new ArrayList();
                for (Object next : languages) {
                    String langName = ((Language) next).getLangName();
                    // A null query throws here, but only once there is at least one language to
                    // compare; with no languages the loop never runs.
                    Intrinsics.checkNotNullExpressionValue(query, "query");
                    if (TextMatching.matches(langName, query, true)) {
                        arrayList.add(next);
                    }
                }
                List sortedList = ListHelpers.sortedWith(arrayList, new LanguageNameComparator());
                ArrayList arrayList2 = sourceLanguageFragment.langList;
                if (arrayList2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("langList");
                    throw null;
                }
                // langList is cleared and refilled in place rather than swapped for a new list
                // object.
                arrayList2.clear();
                ArrayList arrayList3 = sourceLanguageFragment.langList;
                if (arrayList3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("langList");
                    throw null;
                }
                arrayList3.addAll(sortedList);
                RecyclerView.Adapter adapter = sourceLanguageFragment.languagesAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("languagesAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                LanvaRoFragment lanvaRoFragment = (LanvaRoFragment) this.dto;
                Language language = (Language) obj;
                boolean adShown = LanvaRoFragment.adShown;
                Intrinsics.checkNotNullParameter(lanvaRoFragment, "this$0");
                // Records the chosen language's code on the fragment, shows its name, and persists
                // the name (not the code) under SRC_LANG.
                lanvaRoFragment.sourceLang = language.getLangCode();
                lanvaRoFragment.getBinding().countText.setText(language.getLangName());
                AppPreferences preferences = AppPreferences.getInstance();
                String langName = language.getLangName();
                preferences.putString("SRC_LANG", langName);
                return;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // Finishes the pending intent request when the task completes, whatever the outcome; the
        // task itself is not read.
        IntentServiceConnection.PendingRequest request = (IntentServiceConnection.PendingRequest) this.dto;
        int bindCount = ServiceBinder.bindCount;
        request.finish();
    }

    @Override
    public Object then(Task task) {
        try {
            Objects.requireNonNull((TokenRequester) this.dto);
            // getResult rethrows a task failure that is an IOException as that exception.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String string = bundle.getString("registration_id");
            if (string == null && (string = bundle.getString("unregistered")) == null) {
                String string2 = bundle.getString("error");
                if ("RST".equals(string2)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (string2 == null) {
                    String strValueOf = String.valueOf(bundle);
                    // Capacity is the bundle text plus the 21 characters of the prefix.
                    StringBuilder sb = new StringBuilder(strValueOf.length() + 21);
                    sb.append("Unexpected response: ");
                    sb.append(strValueOf);
                    Log.w("FirebaseMessaging", sb.toString(), new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                throw new IOException(string2);
            }
            return string;
        } catch (Throwable thrown) {
            // Every failure, the IOExceptions above included, is rethrown unchanged even though
            // then declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Task then(Object obj) {
        // Type 11 queues a topic operation and returns a task for it; any other type activates
        // fetched config.
        switch (this.type) {
            case 11: {
                String topic = (String) this.dto;
                TopicSyncManager syncManager = (TopicSyncManager) obj;
                com.google.firebase.messaging.a_2 instance = FirebaseMessaging.o;
                Objects.requireNonNull(syncManager);
                // The operation's serialized form serves as both the queued entry and the key
                // under which waiting callers are kept.
                TopicOperation operation = new TopicOperation("S", topic);
                TopicQueueStore store = syncManager.store;
                synchronized (store) {
                    store.queue.add(operation.serialized);
                }
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                // Operations with the same key share one deque, and each call adds its own
                // completion source, so each caller gets its own task; the map is locked while the
                // deque is found or created.
                synchronized (syncManager.pendingOperations) {
                    String key = operation.serialized;
                    ArrayDeque<TaskCompletionSource<Void>> arrayDeque;
                    if (syncManager.pendingOperations.containsKey(key)) {
                        arrayDeque = syncManager.pendingOperations.get(key);
                    } else {
                        arrayDeque = new ArrayDeque<>();
                        syncManager.pendingOperations.put(key, arrayDeque);
                    }
                    arrayDeque.add(taskCompletionSource);
                }
                Task<Void> task = taskCompletionSource.getTask();
                // Sync starts only after the waiter is registered, so the waiter is already in
                // place when sync runs.
                syncManager.startSync();
                return task;
            }
            default: {
                ConfigManager configManager = (ConfigManager) this.dto;
                Void voidR = (Void) obj;
                Task<ConfigContainer> fetchedTask = configManager.fetchedCache.get();
                Task<ConfigContainer> activeTask = configManager.activeCache.get();
                // Waits for both the fetched and active containers to finish, successfully or not,
                // then runs the activation continuation on the manager's executor with both tasks.
                return Tasks.whenAllComplete(fetchedTask, activeTask).continueWithTask(configManager.executor, new ActivationContinuation(configManager, fetchedTask, activeTask));
            }
        }
    }

    // Rethrows a checked Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as is and no
        // value is ever returned.
        throw (T) thrown;
    }
}
