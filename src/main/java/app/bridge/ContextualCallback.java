/*
 * Routes callbacks from many unrelated interfaces to one stored target. The constructor fixes the
 * target object and an integer type, and each interface method casts the target, and usually its
 * argument, to the class that call expects before forwarding. Methods with a switch use the type
 * to pick among receivers such as player sessions, activity-result screens, language lists and
 * camera control; the rest ignore it. A type that does not match the target's real class fails
 * with a ClassCastException at the cast, so each instance must be built with a pairing the called
 * method handles.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.PickedImage;
import com.example.playground.myapplication.data.Language;
import com.example.playground.myapplication.ui.main.MainFragment;
import com.example.playground.myapplication.ui.multi_translation.LanvaRoFragment;
import com.example.playground.myapplication.ui.translation.TranslationFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.chip.Chip;
import com.google.firebase.messaging.FirebaseMessaging;
import com.multiple.language.translator.dictionary.text.translation.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import speech.SpeechState;

import app.actions.SpeechResultAction;
import app.analytics.Player;
import app.collections.ListHelpers;
import app.compat.Dispatcher;
import app.completion.Completion;
import app.components.Registry;
import app.concurrent.FutureAdapter;
import app.control.Controller;
import app.deferred.Emitter;
import app.deferred.Pending;
import app.deferred.Subscriber;
import app.encoding.Encoder;
import app.encoding.EncodingException;
import app.util2.AppUtils;
import app.interop.CameraControlInterop;
import app.json.JsonEncoder;
import app.data.Languages;
import app.logging.Logger;
import app.messaging.SyncTask;
import app.monitor.Listener;
import app.monitor.Monitor;
import app.payload.JsonParser;
import app.payload.RequestBody;
import app.payload.ResponseBody;
import app.playback.Renderer;
import app.playback.Session;
import id.AppPreferences;
import app.remote.FetchResult;
import app.resources.ContextColors;
import app.scheduling.DelayPolicy;
import app.scheduling.Holder;
import app.text.TextMatching;
import app.transport.Backend;
import app.ui.language.TargetLanguageFragment;
import app.ui.language.TargetLanguageNameComparator;
import app.values.ValueSource;
import app.video.Event;

public final class ContextualCallback implements Dispatcher.Listener, FutureAdapter.Resolver, ActivityResultCallback, Observer, Controller.Callback, Monitor.Callback, Listener, Holder.Sink, Emitter, OnSuccessListener, SuccessContinuation {
    /**
     * Selects the branch in the switching methods; any value not named in a switch falls to that
     * switch's default case.
     */
    public final int type;
    /**
     * Object that every call acts on; its expected class depends on the method called and on type.
     */
    public final Object target;

    public ContextualCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void dispatch(Object o1) {
        switch (this.type) {
            case 10: {
                Session.Inner inner = (Session.Inner) this.target;
                Renderer.Callback callback = (Renderer.Callback) o1;
                Session outer = inner.outer;
                callback.onOptionChanged(outer.option);
                return;
            }
            case 11: {
                Event event = (Event) this.target;
                Renderer.Callback callback = (Renderer.Callback) o1;
                callback.onEvent(event);
                return;
            }
            default: {
                Player.Request request = (Player.Request) this.target;
                Player player = (Player) o1;
                player.handle(request);
                return;
            }
        }
    }

    @Override
    public void accept(Object o1) {
        Exception exception = (Exception) this.target;
        Completion.Listener listener = (Completion.Listener) o1;
        listener.onFailure(exception);
    }

    @Override
    public void onActivityResult(Object o1) {
        int type = this.type;
        switch (type) {
            case 3: {
                CropImageActivity cropImageActivity = (CropImageActivity) this.target;
                Uri uri = (Uri) o1;
                PickedImage.deliver(cropImageActivity, uri);
                return;
            }
            case 5: {
                MainFragment mainFragment = (MainFragment) this.target;
                ActivityResult result = (ActivityResult) o1;
                // -1 is Activity.RESULT_OK, so a cancelled or failed recognition leaves
                // SpeechState.active and the screen untouched.
                if (result.getResultCode() == -1) {
                    SpeechState.active = false;
                    Intent data = result.getData();
                    if (data != null) {
                        // Only the first entry of the recognizer's result list is used, and a
                        // missing list passes null text on.
                        ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        NavController navController = AppUtils.findNavController(mainFragment);
                        NavDestination destination = navController.getCurrentDestination();
                        // Navigates only while the main screen is still the current destination,
                        // so a result that arrives after the user has moved elsewhere does not
                        // navigate from the wrong place.
                        if (destination != null && destination.getId() == R.id.mainFragment) {
                            String text = results != null ? results.get(0) : null;
                            navController.navigate(new SpeechResultAction(text));
                        }
                    }
                }
                return;
            }
            default: {
                TranslationFragment translationFragment = (TranslationFragment) this.target;
                ActivityResult result = (ActivityResult) o1;
                boolean interstitialShown = TranslationFragment.interstitialShown;
                if (result.getResultCode() == -1) {
                    SpeechState.active = false;
                    Intent data = result.getData();
                    if (data != null) {
                        ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        translationFragment.getBinding().textTranslationsBox.setText(results != null ? (String) results.get(0) : null);
                        // Writes the first result into the input box, then translates into the
                        // saved target code, falling back to es when none is stored.
                        translationFragment.translate(MapsKt.mapOf(new Pair<>("to", AppPreferences.getInstance().getString("TAR_CODE", "es"))));
                    }
                }
                return;
            }
        }
    }

    @Override
    public void addListener(Subscriber subscriber) {
        // Holds the registry's monitor while reading the delegate. While the delegate is still
        // Pending, the subscriber is also kept in the registry's pending list, and it is passed to
        // the current delegate in every case.
        Registry registry = (Registry) this.target;
        synchronized (registry) {
            if (registry.delegate instanceof Pending) {
                registry.pending.add(subscriber);
            }
            registry.delegate.addListener(subscriber);
            return;
        }
    }

    /**
     * Sends one gzipped JSON POST to the request URL and turns the outcome into a Backend.Response
     * made of the status code, a redirect URL and a next-request delay in milliseconds.
     */
    public Object upload(Object o1) throws IOException {
        Backend backend = (Backend) this.target;
        Backend.Request request = (Backend.Request) o1;
        Objects.requireNonNull(backend);
        Logger.debug("CctTransportBackend", "Making request to: %s", request.url);
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed here: 301, 302 and 307 come back to the caller with their
        // Location URL.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.5"));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Writing the gzipped body: connection failures answer 500, encoding failures 400.
        try (OutputStream outputStream = connection.getOutputStream();
                OutputStream stream = new GZIPOutputStream(outputStream)) {
            // Resources close in reverse order, so the gzip stream writes its trailer before the
            // connection's output stream closes.
            Encoder encoder = backend.encoder;
            RequestBody body = request.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            ((JsonEncoder) encoder).encode(body, writer);
        } catch (ConnectException | UnknownHostException e) {
            // ConnectException and UnknownHostException are IOExceptions, so this catch must stay
            // ahead of the next one for them to get 500 rather than 400.
            Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new Backend.Response(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new Backend.Response(400, null, 0L);
        }
        // An IOException from reading the status is not caught here; it leaves upload through its
        // throws clause.
        int responseCode = connection.getResponseCode();
        Logger.debug("CctTransportBackend", "Status Code: %d", responseCode);
        Logger.info("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Logger.info("CctTransportBackend", "Content-Encoding: %s",
                connection.getHeaderField("Content-Encoding"));
        // Any status that is neither a redirect nor 200 returns with no URL and a zero delay; for
        // example, 503 gives (503, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new Backend.Response(responseCode, null, 0L);
            }
            try (InputStream inputStream = connection.getInputStream();
                    InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                            ? new GZIPInputStream(inputStream)
                            : inputStream) {
                // The body is gunzipped only when the server labels it gzip, and its parsed
                // nextRequestMillis becomes the response's delay.
                long nextRequestMillis = ((ResponseBody) JsonParser.parse(new BufferedReader(new InputStreamReader(stream)))).nextRequestMillis;
                return new Backend.Response(responseCode, null, nextRequestMillis);
            }
        }
        // In the redirect case, a missing or malformed Location makes new URL throw
        // MalformedURLException, which is an IOException.
        String headerField = connection.getHeaderField("Location");
        return new Backend.Response(responseCode, new URL(headerField), 0L);
    }

    @Override
    public Object onResult(FutureAdapter.Completer completer) {
        // Type 1 schedules a TaskRunnable with code 5 on the camera control's executor and passes
        // it the completer. Any other type stores the completer in the texture preview's
        // nextFrameCompleter. Both branches return a fixed label string.
        switch (this.type) {
            case 1: {
                CameraControlInterop control = (CameraControlInterop) this.target;
                control.executor.execute(new TaskRunnable(control, completer, 5));
                return "addCaptureRequestOptions";
            }
            default:
                ((androidx.camera.view.TextureViewPreview) this.target).nextFrameCompleter.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    @Override
    public void onChanged(Object o1) {
        switch (this.type) {
            case 4: {
                TargetLanguageFragment fragment = (TargetLanguageFragment) this.target;
                String query = (String) o1;
                int targetType = TargetLanguageFragment.TARGET_TYPE;
                Context context = fragment.requireContext();
                ArrayList languages = Languages.getLanguages(context);
                ArrayList filtered = new ArrayList<>();
                // Keeps every language whose name passes TextMatching against the query with the
                // flag set, then sorts the matches with TargetLanguageNameComparator before
                // replacing langList and rebuilding the adapter.
                for (Object item : languages) {
                    String langName = ((Language) item).getLangName();
                    if (TextMatching.matches(langName, query, true)) {
                        filtered.add(item);
                    }
                }
                List sorted = ListHelpers.sortedWith(filtered, new TargetLanguageNameComparator());
                fragment.langList.clear();
                fragment.langList.addAll(sorted);
                fragment.setupAdapter();
                return;
            }
            default: {
                LanvaRoFragment fragment = (LanvaRoFragment) this.target;
                Language language = (Language) o1;
                // A language already chosen gets no second chip or code.
                if (fragment.getLangCodes().contains(language.getLangCode())) return;
                ViewGroup chipGroup = fragment.getBinding().chipGroup;
                // Caps the chip group at five: when 5 chips are already present, the language is
                // refused with a toast, and neither the code list nor the index changes.
                if (chipGroup.getChildCount() < 5) {
                    fragment.getLangCodes().add(language.getLangCode());
                    // The index is bumped before it is read, so it doubles as the new chip's view
                    // id; for example, index 2 gives the next chip id 3.
                    fragment.setSourceIndex(fragment.getSourceIndex() + 1);
                    Chip chip = new Chip(fragment.requireContext(), null);
                    chip.setText(language.getLangName());
                    chip.setCheckable(false);
                    chip.setId(fragment.getSourceIndex());
                    chip.setChipBackgroundColor(ContextColors.getColorList(fragment.requireContext(), R.color.white));
                    chip.setTextColor(-7829368);
                    chip.setChipStrokeColor(ContextColors.getColorList(fragment.requireContext(), R.color.app_color));
                    fragment.getBinding().chipGroup.addView(chip);
                } else {
                    Toast.makeText(fragment.requireContext(), "Maximum language limit is 5", 0).show();
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object object) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        SyncTask syncTask = (SyncTask) object;
        // The sync task delivered as the success value starts only when firebaseMessaging.g.b()
        // returns true; otherwise it is not started.
        if (firebaseMessaging.g.b()) {
            syncTask.start();
        }
    }

    @Override
    public Task then(Object object) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        FetchResult result = (FetchResult) object;
        int[] intervals = com.google.firebase.remoteconfig.internal.a_2.k;
        // Ignores the fetch result and returns an already completed task holding the stored
        // target, so a chained continuation proceeds at once.
        return Tasks.forResult(response);
    }

    @Override
    public long computeDelay(long l) {
        // Passes the argument unchanged to the target's delay policy; type is ignored, as it is in
        // getValue.
        return ((DelayPolicy) this.target).computeDelay(l);
    }

    @Override
    public Object getValue() {
        return ((ValueSource) this.target).getValue();
    }
}
