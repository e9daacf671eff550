/*
 * Callback object that stands in for many small listener and continuation callbacks: each instance
 * holds a target and an integer kind. Each interface method casts target to the type its branch
 * expects, and for the methods that switch, kind picks the branch. A kind must therefore match
 * both the interface the instance is called through and the target's real type, or the casts throw
 * ClassCastException. The branches touch UI bindings, subscription preferences, codec checks,
 * scheduling, capture-session completers, crash-report cleanup and task forwarding, and they share
 * no state other than the two final fields.
 */
package app.bridge;

import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.RecognizerIntent;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.example.playground.myapplication.data.Language;
import com.example.playground.myapplication.data.grammar.GrammaerResponse;
import com.example.playground.myapplication.data.grammar.Matche;
import com.example.playground.myapplication.data.grammar.Replacement;
import com.example.playground.myapplication.ui.GrammarFragment;
import com.example.playground.myapplication.ui.camera.CameraFragment;
import com.example.playground.myapplication.ui.main.MainFragment;
import com.example.playground.myapplication.ui.multi_translation.LanvaRoFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.multiple.language.translator.dictionary.text.translation.R;

import actions.ActionListener;
import callbacks.StatusCallback;
import camera.ImageCapturer;
import camera.ProcessingReader;
import camera.ProcessorPipeline;
import codecs.CodecInfo;
import codecs.CodecList;
import crashlog.CrashLogger;
import events.Dispatcher;
import guard.Guard;
import media.PlaybackEvents;
import media.TrackFormat;
import model.EventContext;
import id.AppPreferences;
import registry.Registry;
import reports.QueuedReport;
import reports.ReportSender;
import reports.TaskUtils;
import scheduling.WorkInitializer;
import session.SessionFutures;
import shared.StringBuilders;
import shared.TextJoiner;
import app.listeners2.ColoredClickableSpan;
import speech.SpeechState;
import storage.DatabaseHelper;
import storage.EventDatabase;
import tasks.TaskResult;
import tracks.MediaLoader;
import updates.UpdateInfo;
import util.Common;
import work.TaskRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

public final class MixedActionCallback implements SessionFutures.Resolver, ImageCapturer.Request.Callback, StatusCallback,
        Observer, ActivityResultCallback, Guard.Section, EventDatabase.DatabaseSupplier,
        Dispatcher.Callbacks, CodecList.CodecFilter, MediaLoader.Callback, Continuation, Registry.Entry {
    /**
     * Branch selector read by invoke, apply, attach, onChanged and then; each method reads it
     * independently, so 6 selects a TaskResult call in apply but falls to the default in invoke.
     */
    public final int kind;
    /**
     * The object a branch acts on; its runtime type must fit the branch that kind selects.
     */
    public final Object target;

    public MixedActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object listener) {
        // Kind 15 passes an UpdateInfo to a playback listener; any other kind treats target as an
        // action key and reports it through onAction.
        switch (kind) {
            case 15:
                UpdateInfo info = (UpdateInfo) target;
                ((PlaybackEvents.Listener) listener).onUpdateInfo(info);
                break;
            default:
                ActionListener.ActionKey key = (ActionListener.ActionKey) target;
                ((ActionListener) listener).onAction(key);
                break;
        }
    }

    @Override
    public Object apply(Object v) {
        // Kind 6 runs the incoming TaskResult with the target string as its argument; every other
        // kind treats target as a TaskRunner.
        switch (kind) {
            case 6:
                String cc = (String) target;
                ((TaskResult) v).execute(cc);
                return null;
            default:
                TaskRunner this$0 = (TaskRunner) target;
                TaskResult taskResult = (TaskResult) v;
                // The default branch refreshes the runner whatever value arrives, and both
                // branches return null.
                this$0.refresh();
                return null;
        }
    }

    @Override
    public void onActivityResult(Object value) {
        // Speech recognition result handler; kind is not read here, so target must always be the
        // fragment.
        LanvaRoFragment this$0 = (LanvaRoFragment) target;
        ActivityResult result = (ActivityResult) value;
        Common.checkParameter(this$0, "this$0");
        // Only a result code of -1 is acted on; any other code leaves the speech state flag and
        // the input untouched.
        if (result.getResultCode() == -1) {
            SpeechState.active = false;
            Intent intent = result.getData();
            if (intent != null) {
                ArrayList matches = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Only the first recognition candidate is used; if the extra is missing the input
                // is cleared to null.
                this$0.getBinding().searchInput.setText(matches != null ? (String) matches.get(0) : null);
                CharSequence text = this$0.getBinding().searchInput.getText();
                Common.checkValue(text, "binding.textTranslationsBox.text");
                // Translation is started only when the input ends up non-empty, so an empty first
                // candidate does nothing further.
                if (text.length() > 0) {
                    this$0.translate();
                }
            }
        }
    }

    /**
     * Stores whether a subscription is active under the "isSubscribed" preference, judged from the
     * purchases list held in target.
     */
    public void onQueryResult(BillingResult billingResult, List list) {
        Purchase.PurchasesResult purchasesResultSub = (Purchase.PurchasesResult) target;
        Common.checkParameter(purchasesResultSub, "$purchasesResultSub");
        Common.checkParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            List list2 = purchasesResultSub.getPurchasesList();
            Boolean isEmpty = list2 != null ? list2.isEmpty() : null;
            // A null purchases list makes isEmpty null, so this throws NullPointerException before
            // any preference is written.
            Objects.requireNonNull(isEmpty);
            // A non-empty list on a response code of 0 is the only path that stores true.
            if (!isEmpty) {
                AppPreferences preferences = (AppPreferences) AppPreferences.getInstance();
                SharedPreferences.Editor eEdit = preferences.sharedPreferences.edit();
                String key = "isSubscribed";
                boolean value = true;
                eEdit.putBoolean(key, value).apply();

                Log.e("PURCHASES", "onQueryPurchasesResponse:active_subcription ");
            } else {
                AppPreferences preferences = (AppPreferences) AppPreferences.getInstance();
                SharedPreferences.Editor eEdit = preferences.sharedPreferences.edit();
                String key = "isSubscribed";
                boolean value = false;
                eEdit.putBoolean(key, value).apply();
                Log.e("PURCHASES", "onQueryPurchasesResponse:canceled_subcription");
            }
        } else {
            AppPreferences preferences = (AppPreferences) AppPreferences.getInstance();
            SharedPreferences.Editor eEdit = preferences.sharedPreferences.edit();
            String key = "isSubscribed";
            boolean value = false;
            eEdit.putBoolean(key, value).apply();

            Log.e("PURCHASES", "onQueryPurchasesResponse:canceled_subcription");
        }
        // This line is logged after every branch, including the ones that store false.
        Log.e("PURCHASES", "bought sub");
    }

    @Override
    public int evaluate(Object candidate) {
        TrackFormat variant = (TrackFormat) target;
        CodecInfo codecInfo = (CodecInfo) candidate;
        Pattern pattern = CodecList.codecPattern;
        // Result code: 1 if the codec supports the format held in target, 0 if not, and -1 if the
        // support query throws QueryException.
        int supported = -1;
        try {
            supported = codecInfo.supports(variant) ? 1 : 0;
        } catch (CodecList.QueryException e) {
            // a failed query leaves the result at -1
        }
        return supported;
    }

    @Override
    public Object execute() {
        WorkInitializer initializer = (WorkInitializer) target;
        // Schedules every context from the store once, each with the argument 1; it returns null,
        // so callers get no result value.
        for (EventContext eventContext : initializer.store.contexts()) {
            initializer.scheduler.schedule(eventContext, 1);
        }
        return null;
    }

    @Override
    public Object attach(SessionFutures.CaptureCallbacks callback) {
        // Every branch hands the completer to some owner and returns a label string naming the
        // operation; kind 2 has no branch and falls to the default.
        switch (kind) {
            case 0:
                SessionRegistry registry = (SessionRegistry) target;
                // Kind 0 does the work later on the registry's executor, so the completer is
                // resolved there rather than during attach.
                registry.executor.execute(new SessionUpdateRunnable(registry, callback, 0));
                return "updateSessionConfigAsync";
            case 1:
                CapturePipeline.ResultFlags flags = (CapturePipeline.ResultFlags) target;
                flags.control.torch.enable(callback, true);
                return "TorchOn";
            case 3:
                ProcessorPipeline pipeline = (ProcessorPipeline) target;
                // Kinds 3 and the default only store the completer under the owner's lock, so
                // whoever later reads closeCompleter under the same lock sees it; nothing here
                // completes it.
                synchronized(pipeline.lock) {
                    pipeline.closeCompleter = callback;
                    return "CaptureProcessorPipeline-close";
                }
            default:
                ProcessingReader reader = (ProcessingReader) target;
                synchronized (reader.lock) {
                    reader.closeCompleter = callback;
                    return "ProcessingImageReader-close";
                }
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 8:
                // Kind 8 renders a grammar check result: it highlights each match in the original
                // text and builds a corrected copy.
                GrammarFragment this$0 = (GrammarFragment) target;
                GrammaerResponse t = (GrammaerResponse) value;
                Common.checkParameter(this$0, "this$0");
                this$0.getBinding().btnCheckGrammar.setVisibility(View.VISIBLE);
                // A null response is taken as a failed request: the result area is shown and a
                // connectivity toast is raised instead of text.
                if (t != null) {
                    this$0.getBinding().correctGrammarArea.setVisibility(View.VISIBLE);
                    this$0.getBinding().progressTranslation.setVisibility(View.GONE);
                    this$0.setCorrectedText("");
                    SpannableString spannableString = new SpannableString(this$0.getOriginalText());
                    int position = 0;
                    // position marks how far the original text has been copied; each match appends
                    // the untouched text before it and then its first replacement, if any.
                    for (Matche matche : t.getMatches()) {
                        int int_ = matche.getOffset();
                        int intv = matche.getLength();
                        // A match that starts before position overlaps one already handled and is
                        // skipped entirely, with no text and no span; e.g. after a match at offset
                        // 2 with length 5, position is 7, so a match at offset 4 is dropped.
                        if (position > int_) {
                            continue;
                        }
                        String v2 = this$0.getCorrectedText();
                        String v3 = this$0.getOriginalText().substring(position, int_);
                        Common.checkValue(v3, "this as java.lang.String…ing(startIndex, endIndex)");
                        this$0.setCorrectedText(v2 + v3);
                        List<Replacement> replacements = matche.getReplacements();
                        if (!replacements.isEmpty()) {
                            this$0.setCorrectedText(TextJoiner.join(this$0.getCorrectedText(), replacements.get(0).getValue()));
                        }
                        position = int_ + intv;
                        ColoredClickableSpan coloredClickableSpan = new ColoredClickableSpan();
                        // The highlight covers the match's original range, so it is set even when
                        // the match has no replacement.
                        spannableString.setSpan(coloredClickableSpan, matche.getOffset(), matche.getOffset() + matche.getLength(), 33);
                    }
                    // Text after the last handled match is appended unchanged; e.g. with an
                    // original length of 20 and position 12, characters 12 to 19 are copied.
                    if (position < this$0.getOriginalText().length()) {
                        String v4 = this$0.getCorrectedText();
                        String v5 = this$0.getOriginalText().substring(position);
                        Common.checkValue(v5, "this as java.lang.String).substring(startIndex)");
                        this$0.setCorrectedText(v4 + v5);
                    }
                    this$0.getBinding().textTranslationsBox.setText(spannableString);
                    this$0.getBinding().resulText.setText(this$0.getCorrectedText());
                } else {
                    this$0.getBinding().correctGrammarArea.setVisibility(View.VISIBLE);
                    this$0.getBinding().progressTranslation.setVisibility(View.GONE);
                    Toast.makeText(this$0.requireContext(), this$0.getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                }
                break;
            case 9:
                // Kind 9 shows the selected language name on the camera screen; the default kind
                // does the same for the main screen label.
                CameraFragment this$02 = (CameraFragment) target;
                Language t2 = (Language) value;
                Common.checkParameter(this$02, "this$0");
                this$02.getBinding().languageName.setText(t2.getLangName());
                t2.getLangCode();
                break;
            default:
                MainFragment this$03 = (MainFragment) target;
                Language t3 = (Language) value;
                Common.checkParameter(this$03,"this$0");
                this$03.getBinding().homeLabel.setText(t3.getLangName());
                break;
        }
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            // Kind 19 handles a report enqueue task; it returns TRUE only when the task succeeded,
            // whether or not the report file was then deleted.
            case 19:
                ReportSender this$0 = (ReportSender) target;
                Objects.requireNonNull(this$0);
                boolean success = false;
                if (task.isSuccessful()) {
                    QueuedReport reportInQueue = (QueuedReport) task.getResult();
                    CrashLogger log = CrashLogger.DEFAULT;
                    StringBuilder sb = StringBuilders.of("Crashlytics report successfully enqueued to DataTransport: ");
                    sb.append(reportInQueue.reportId());
                    log.debug(sb.toString());
                    File reportFile = reportInQueue.file();
                    // The local report file is deleted once the report is enqueued; a failed
                    // delete is only logged as a warning and does not change the result.
                    boolean rc = reportFile.delete();
                    if (rc) {
                        StringBuilder v2 = StringBuilders.of("Deleted report file: ");
                        v2.append(reportFile.getPath());
                        log.debug(v2.toString());
                    } else {
                        StringBuilder v2 = StringBuilders.of("Crashlytics could not delete report file: ");
                        v2.append(reportFile.getPath());
                        log.warn(v2.toString());
                    }
                    success = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                }
                return Boolean.valueOf(success);
            default:
                // The default kind copies the task's outcome into the completion source held in
                // target, returning null.
                TaskCompletionSource completionSource = (TaskCompletionSource) target;
                ExecutorService directExecutor = TaskUtils.executor;
                if (task.isSuccessful()) {
                    // The try variants do nothing if the source has already been completed, so a
                    // second completion does not throw.
                    completionSource.trySetResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // A failed task reporting a null exception makes this throw
                    // NullPointerException instead of completing the source.
                    Objects.requireNonNull(exception);
                    completionSource.trySetException(exception);
                }
                return null;
        }
    }

    public Object open() {
        // Supplies a writable database from the helper in target; kind is not read.
        return ((DatabaseHelper) target).getWritableDatabase();
    }
}
