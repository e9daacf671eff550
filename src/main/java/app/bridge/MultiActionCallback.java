/*
 * Callback object like its single-target sibling but carrying a second payload object, used
 * together with target by each branch. Kind chooses the branch in invoke, attach and then, and the
 * target and payload types must fit that branch or the casts fail. The branches forward playback
 * results to action listeners, check whether events exist for a context, fetch a context's events,
 * attach capture completers, persist the source language, clear a pending request key and record a
 * fetch status.
 */
package app.bridge;

import android.database.sqlite.SQLiteDatabase;

import com.example.playground.myapplication.data.Language;
import com.example.playground.myapplication.ui.translation.TranslationFragment;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import actions.ActionListener;
import decoding.DecodeResult;
import events.Dispatcher;
import fetch.FetchException;
import guard.Guard;
import logging.Logger;
import media.FrameInfo;
import media.TrackGroupHolder;
import model.EventContext;
import id.AppPreferences;
import push.RequestDeduplicator;
import scheduling.Uploader;
import session.SessionFutures;
import shared.CaptureRequestSpec;
import storage.EventDatabase;
import updates.UpdateInfo;
import util.Common;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Ref;

public final class MultiActionCallback implements SessionFutures.Resolver, Observer, Guard.Section,
        EventDatabase.RowMapperCallback, Dispatcher.Callbacks, Continuation {
    public final int kind;
    public final Object target;
    /**
     * Second argument each branch needs beside target, such as a decode result, an event context
     * or a key string.
     */
    public final Object payload;

    public MultiActionCallback(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 5, 6 and 7 forward a decode result, frame info and track groups; any other kind
        // forwards an UpdateInfo.
        switch (kind) {
            case 5:
                ActionListener.ActionKey key = (ActionListener.ActionKey) target;
                DecodeResult result = (DecodeResult) payload;
                ActionListener listener1 = (ActionListener) listener;
                // Kind 5 reports the same result twice: once as a plain decode result and once for
                // track 1.
                listener1.onDecodeResult(key, result);
                listener1.onTrackDecodeResult(key, 1, result);
                break;
            case 6:
                key = (ActionListener.ActionKey) target;
                FrameInfo result2 = (FrameInfo) payload;
                ((ActionListener) listener).onFrameInfo(key, result2);
                break;
            case 7:
                key = (ActionListener.ActionKey) target;
                TrackGroupHolder result3 = (TrackGroupHolder) payload;
                ((ActionListener) listener).onTrackGroups(key, result3);
                break;
            default:
                key = (ActionListener.ActionKey) target;
                UpdateInfo info = (UpdateInfo) payload;
                ((ActionListener) listener).onUpdateInfo(key, info);
                break;
        }
    }

    @Override
    public Object apply(Object input) {
        EventDatabase eventDatabase = (EventDatabase) target;
        EventContext eventContext = (EventContext) payload;
        SQLiteDatabase db = (SQLiteDatabase) input;
        Logger logger = EventDatabase.logger;

        // If the context has no stored id the answer is FALSE without any query.
        Long selectSVTId = eventDatabase.findContextId(db, eventContext);
        // LIMIT 1 stops at the first matching event, and the mapper turns the cursor into the
        // returned value.
        return selectSVTId == null ?
                Boolean.FALSE :
                EventDatabase.readCursor(
                        eventDatabase.database().rawQuery(
                                "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{selectSVTId.toString()}),
                        CursorMappers.exists);
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) target;
        EventContext eventContext = (EventContext) payload;
        // Loads the events stored for the payload context; kind is not read.
        return uploader.store.eventsFor(eventContext);
    }

    @Override
    public Object attach(SessionFutures.CaptureCallbacks callback) {
        switch (kind) {
            case 0:
                CapturePipeline.StillCaptureTask task = (CapturePipeline.StillCaptureTask) target;
                CaptureRequestSpec.Builder builder = (CaptureRequestSpec.Builder) payload;
                Objects.requireNonNull(task);
                // Kind 0 leaves the completer to a StillCaptureCallback added to the request
                // builder, and returns "submitStillCapture".
                builder.addCallback(new StillCaptureCallback(task, callback));
                break;
            default:
                AtomicReference<SessionFutures.CaptureCallbacks> atomicReference = (AtomicReference<SessionFutures.CaptureCallbacks>) target;
                String xmlns = (String) payload;
                // The default kind publishes the completer through the atomic reference so another
                // thread can pick it up, and labels it with the payload prefix plus "-status".
                atomicReference.set(callback);
                return xmlns + "-status";
        }
        return "submitStillCapture";
    }

    @Override
    public void onChanged(Object language) {
        Ref.ObjectRef srcLangName = (Ref.ObjectRef) target;
        TranslationFragment translationFragment = (TranslationFragment) payload;
        Language language1 = (Language) language;
        Common.checkParameter(srcLangName, "$srcLangName");
        Common.checkParameter(translationFragment, "this$0");
        // The shared reference is updated first, so code that reads srcLangName sees the new name
        // along with the label and the stored "SRC_LANG" value.
        srcLangName.element = language1.getLangName();
        translationFragment.getBinding().srcLang.setText(language1.getLangName());
        AppPreferences.getInstance().putString("SRC_LANG", language1.getLangName());
    }

    @Override
    public Object then(Task input) {
        switch (kind) {
            case 9:
                RequestDeduplicator deduplicator = (RequestDeduplicator) target;
                String key = (String) payload;
                // Kind 9 removes the key under the deduplicator's own monitor whatever the task's
                // outcome, so a later request with that key is not treated as pending.
                synchronized(deduplicator) {
                    deduplicator.pending.remove(key);
                }
                break;
            default:
                com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) target;
                Date date = (Date) payload;
                int[] codes = com.google.firebase.remoteconfig.internal.a_2.k;
                Objects.requireNonNull(fetchHandler);
                // The status codes written are -1 with the fetch time on success, 2 for a
                // FetchException and 1 for any other exception.
                if (input.isSuccessful()) {
                    com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.h;
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception e = input.getException();
                    // A failed task with no exception writes no status at all.
                    if (e != null) {
                        if (e instanceof FetchException) {
                            com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.h;
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.h;
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                break;
        }
        // Both branches return the incoming task unchanged, so the continuation passes on the same
        // outcome.
        return input;
    }
}
