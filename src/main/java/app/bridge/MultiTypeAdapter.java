/*
 * Packs many unrelated callback, factory and reader interfaces into one class whose behaviour
 * depends on the int kind fixed at construction. Each switching method picks a branch by kind, and
 * any kind not named in that switch takes its default branch; for example, kind 0 in fromBundle
 * builds a SegmentList. check, getTargetSdkVersion, compareCodecPriority and onFailure ignore kind
 * entirely. The static fields give one shared instance per kind value, and callers pick the
 * instance that matches the interface they need.
 */
package app.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.gms.tasks.OnFailureListener;

import app.attributes.MediaAttributes;
import app.codec.CodecInfo;
import app.codec.CodecList;
import app.collect.CollectionUtils;
import app.core.CoreTypeAdapter;
import app.core.CursorRowMapper;
import app.db.DatabaseUtils;
import app.failure.CameraFailure;
import app.json.JsonSupport;
import app.lock.LockTimeoutException;
import app.log.Logger;
import app.media.TrackGroupData;
import app.model.ApprovalRating;
import app.model.BundleRecord;
import app.model.BundleSerializable;
import app.model.FavoriteRating;
import app.model.LevelRating;
import app.model.MediaEntry;
import app.model.ScoreRating;
import app.model.TrackSelectionSet;
import app.model.UserRating;
import app.packet.FrameReader;
import app.packet.PacketStreamReader;
import app.passthrough.PassthroughReader;
import app.progress.ProgressSource;
import app.reader.ContainerReader;
import app.reader.ContainerReaderFactory;
import app.segmented.SegmentReader;
import app.selection.SegmentInfo;
import app.selection.SegmentList;
import app.status.StatusCallback;
import app.task.TaskResult;
import androidx.core.util.Preconditions;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public final class MultiTypeAdapter
        implements ResultUtils.ResultHolder.ResultCallback,
        StatusCallback, OnFailureListener,
        DatabaseUtils.RowMapperCallback,
        BundleSerializable.Factory,
        ContainerReaderFactory, CodecList.CodecFilter,
        ProgressSource.ProgressListener, JsonSupport.JsonTypeAdapter {
    /**
     * Kinds 0 through 27 apart from 16 each get one shared instance, 27 in all; an adapter of kind
     * 16 can only come from the public constructor.
     */
    public static final MultiTypeAdapter VARIANT_0;
    public static final MultiTypeAdapter VARIANT_1;
    public static final MultiTypeAdapter VARIANT_2;
    public static final MultiTypeAdapter VARIANT_3;
    public static final MultiTypeAdapter VARIANT_4;
    public static final MultiTypeAdapter VARIANT_5;
    public static final MultiTypeAdapter VARIANT_6;
    public static final MultiTypeAdapter VARIANT_7;
    public static final MultiTypeAdapter VARIANT_8;
    public static final MultiTypeAdapter VARIANT_9;
    public static final MultiTypeAdapter VARIANT_10;
    public static final MultiTypeAdapter VARIANT_11;
    public static final MultiTypeAdapter VARIANT_12;
    public static final MultiTypeAdapter VARIANT_13;
    public static final MultiTypeAdapter VARIANT_14;
    public static final MultiTypeAdapter VARIANT_15;
    public static final MultiTypeAdapter VARIANT_17;
    public static final MultiTypeAdapter VARIANT_18;
    public static final MultiTypeAdapter VARIANT_19;
    public static final MultiTypeAdapter VARIANT_20;
    public static final MultiTypeAdapter VARIANT_21;
    public static final MultiTypeAdapter VARIANT_22;
    public static final MultiTypeAdapter VARIANT_23;
    public static final MultiTypeAdapter VARIANT_24;
    public static final MultiTypeAdapter VARIANT_25;
    public static final MultiTypeAdapter VARIANT_26;
    public static final MultiTypeAdapter VARIANT_27;
    // Selects which behaviour each of the interface methods below uses.
    public final int kind;

    static {
        VARIANT_0 = new MultiTypeAdapter(0);
        VARIANT_1 = new MultiTypeAdapter(1);
        VARIANT_2 = new MultiTypeAdapter(2);
        VARIANT_3 = new MultiTypeAdapter(3);
        VARIANT_4 = new MultiTypeAdapter(4);
        VARIANT_5 = new MultiTypeAdapter(5);
        VARIANT_6 = new MultiTypeAdapter(6);
        VARIANT_7 = new MultiTypeAdapter(7);
        VARIANT_8 = new MultiTypeAdapter(8);
        VARIANT_9 = new MultiTypeAdapter(9);
        VARIANT_10 = new MultiTypeAdapter(10);
        VARIANT_11 = new MultiTypeAdapter(11);
        VARIANT_12 = new MultiTypeAdapter(12);
        VARIANT_13 = new MultiTypeAdapter(13);
        VARIANT_14 = new MultiTypeAdapter(14);
        VARIANT_15 = new MultiTypeAdapter(15);
        VARIANT_17 = new MultiTypeAdapter(17);
        VARIANT_18 = new MultiTypeAdapter(18);
        VARIANT_19 = new MultiTypeAdapter(19);
        VARIANT_20 = new MultiTypeAdapter(20);
        VARIANT_21 = new MultiTypeAdapter(21);
        VARIANT_22 = new MultiTypeAdapter(22);
        VARIANT_23 = new MultiTypeAdapter(23);
        VARIANT_24 = new MultiTypeAdapter(24);
        VARIANT_25 = new MultiTypeAdapter(25);
        VARIANT_26 = new MultiTypeAdapter(26);
        VARIANT_27 = new MultiTypeAdapter(27);
    }

    public MultiTypeAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Each call builds a one-element array around a new reader, so two calls never return the same
     * reader object. Kinds 17, 18 and 19 get their own reader, and every other kind gets a
     * PacketStreamReader.
     */
    public final ContainerReader[] createReaders() {
        switch (kind) {
            case 17:
                return new ContainerReader[]{new PassthroughReader()};
            case 18:
                return new ContainerReader[]{new SegmentReader(0)};
            case 19:
                return new ContainerReader[]{new FrameReader()};
            default:
                return new ContainerReader[]{new PacketStreamReader()};
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            // Kinds 1 and 2 discard their input and yield null.
            case 1:
                List list = (List) obj;
                return null;
            case 2:
                Void ignored = (Void) obj;
                return null;
            case 3:
                // Kinds 3 and 4 read one of the two values held by a TaskResult.
                return ((TaskResult) obj).getPrimaryValue();
            case 4:
                return ((TaskResult) obj).getSecondaryValue();
            case 7:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Logger logger = DatabaseUtils.LOGGER;
                // Lists each transport context that at least one event row refers to, once per
                // context, with rows mapped by CONTEXT_LIST.
                return (List) DatabaseUtils.mapCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), CursorRowMapper.CONTEXT_LIST);
            case 8:
                Throwable throwable = (Throwable) obj;
                Logger logger2 = DatabaseUtils.LOGGER;
                // Never returns: the incoming throwable becomes the cause of a
                // LockTimeoutException.
                throw new LockTimeoutException("Timed out while trying to acquire the lock.", throwable);
            default:
                Cursor cursor = (Cursor) obj;
                Logger logger3 = DatabaseUtils.LOGGER;
                // Any other kind treats obj as a cursor and reads column 0 of the next row as a
                // Long. If a query returns one row holding 5, the result is 5L; a cursor with no
                // further row gives null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        }
    }

    @Override
    public final boolean check(TotalCaptureResult result) {
        int flags = ResultUtils.ResultFlags.DEFAULT_FLAGS;
        // The result comes only from ResultUtils.checkResult with true, whatever the kind.
        return ResultUtils.checkResult(result, true);
    }

    @Override
    public final String getTargetSdkVersion(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // A null info yields an empty string.
        return applicationInfo == null ? "" : String.valueOf(applicationInfo.targetSdkVersion);
    }

    @Override
    public final int compareCodecPriority(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        Pattern pattern = CodecList.NAME_PATTERN;
        // Codec names beginning with the OMX.google prefix score 1 and all others score 0.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public BundleSerializable fromBundle(Bundle bundle) {
        switch (kind) {
            case 10:
                // Field 0 must hold rating type 0; a missing field reads as -1 and fails the
                // check. Field 1 says whether a value was set: with field 1 true and field 2 false
                // the result is FavoriteRating(false), and with field 1 false it is the unset
                // rating.
                Preconditions.checkArgument(bundle.getInt(FavoriteRating.keyForField(0), -1) == 0);
                return bundle.getBoolean(FavoriteRating.keyForField(1), false) ? new FavoriteRating(bundle.getBoolean(FavoriteRating.keyForField(2), false)) : new FavoriteRating();
            case 11:
                MediaEntry.RequestDetails.Builder builder = new MediaEntry.RequestDetails.Builder();
                // Any of the three keys missing from the bundle leaves the matching builder field
                // null.
                builder.uri = (Uri) bundle.getParcelable(MediaEntry.RequestDetails.keyForField(0));
                builder.text = bundle.getString(MediaEntry.RequestDetails.keyForField(1));
                builder.extras = bundle.getBundle(MediaEntry.RequestDetails.keyForField(2));
                return new MediaEntry.RequestDetails(builder, null);
            case 12:
                return new BundleRecord(bundle);
            case 13:
                BundleSerializable.Factory<UserRating> ratingFactory = UserRating.FACTORY;
                // The int under key "0" picks the subtype: 0 favorite, 1 score, 2 level, 3
                // approval. A missing key reads as -1 and, like any other value, throws. Each
                // subtype factory then reads the same bundle again.
                int i = bundle.getInt(Integer.toString(0, 36), -1);
                if (i == 0) {
                    return (UserRating) ((MultiTypeAdapter) FavoriteRating.FACTORY).fromBundle(bundle);
                }
                if (i == 1) {
                    return (UserRating) ((CoreTypeAdapter) ScoreRating.FACTORY).fromBundle(bundle);
                }
                if (i == 2) {
                    return (UserRating) ((ModelTypeAdapter) LevelRating.FACTORY).fromBundle(bundle);
                }
                if (i == 3) {
                    return (UserRating) ((MultiTypeAdapter) ApprovalRating.FACTORY).fromBundle(bundle);
                }
                throw new IllegalArgumentException("Unknown RatingType: " + i);
            case 14:
                // Same layout as kind 10, but the stored type must be 3.
                Preconditions.checkArgument(bundle.getInt(ApprovalRating.keyForField(0), -1) == 3);
                return bundle.getBoolean(ApprovalRating.keyForField(1), false) ? new ApprovalRating(bundle.getBoolean(ApprovalRating.keyForField(2), false)) : new ApprovalRating();
            case 15:
                BundleSerializable.Factory<TrackSelectionSet.GroupState> stateFactory = TrackSelectionSet.GroupState.FACTORY;
                BundleSerializable.Factory<TrackGroupData> groupFactory = TrackGroupData.FACTORY;
                Bundle groupBundle = bundle.getBundle(TrackSelectionSet.GroupState.keyForField(0));
                // The group bundle is required; the two arrays below may be absent.
                Objects.requireNonNull(groupBundle);
                TrackGroupData fromBundle = (TrackGroupData) ((ModelTypeAdapter) groupFactory).fromBundle(groupBundle);

                int[] intArray = bundle.getIntArray(TrackSelectionSet.GroupState.keyForField(1));
                // A missing selection array defaults to one zero per track in the group; a group
                // of length 4 gives four zeros.
                if (intArray == null) {
                    intArray = new int[fromBundle.length];
                }
                int[] iArr = intArray;

                boolean[] booleanArray = bundle.getBooleanArray(TrackSelectionSet.GroupState.keyForField(3));
                // A missing flag array likewise defaults to one false per track, so both defaults
                // match the group length.
                if (booleanArray == null) {
                    booleanArray = new boolean[fromBundle.length];
                }
                return new TrackSelectionSet.GroupState(fromBundle, bundle.getBoolean(TrackSelectionSet.GroupState.keyForField(4), false), iArr, booleanArray);
            case 16:
                // Each absent key falls back to a default: 0 for fields 0, 1 and 4, and 1 for
                // fields 2 and 3.
                return new MediaAttributes(bundle.containsKey(MediaAttributes.keyForField(0)) ? bundle
                        .getInt(MediaAttributes.keyForField(0)) : 0, bundle.containsKey(MediaAttributes.keyForField(1)) ? bundle.getInt(MediaAttributes
                        .keyForField(1)) : 0, bundle.containsKey(MediaAttributes.keyForField(2)) ? bundle.getInt(MediaAttributes.keyForField(2)) : 1,
                        bundle.containsKey(MediaAttributes.keyForField(3)) ? bundle.getInt(MediaAttributes.keyForField(3)) : 1, bundle.containsKey(
                        MediaAttributes.keyForField(4)) ? bundle.getInt(MediaAttributes.keyForField(4)) : 0, null);
            case 23:
                int i3 = bundle.getInt(SegmentInfo.SegmentRange.keyForField(0), -1);
                int[] intArray2 = bundle.getIntArray(SegmentInfo.SegmentRange.keyForField(1));
                int i4 = bundle.getInt(SegmentInfo.SegmentRange.keyForField(2), -1);
                // Missing ints read as -1, so this check also requires both keys to be present
                // with non-negative values.
                Preconditions.checkArgument(i3 >= 0 && i4 >= 0);
                // The array has no default and must be present.
                Objects.requireNonNull(intArray2);
                return new SegmentInfo.SegmentRange(i3, intArray2, i4);
            default:
                // Every kind not named above lands here and builds a SegmentList. The group bundle
                // under key "0" and the int array under key "1" are both required.
                BundleSerializable.Factory<SegmentList> listFactory = SegmentList.FACTORY;
                Bundle groupBundle2 = bundle.getBundle(Integer.toString(0, 36));
                Objects.requireNonNull(groupBundle2);
                TrackGroupData fromBundle2 = (TrackGroupData) ((ModelTypeAdapter) TrackGroupData.FACTORY).fromBundle(groupBundle2);
                int[] intArray3 = bundle.getIntArray(Integer.toString(1, 36));
                Objects.requireNonNull(intArray3);

                // An empty array becomes an empty list rather than a wrapper around a zero-length
                // array.
                return new SegmentList(fromBundle2, intArray3.length == 0 ? Collections.emptyList() : new CollectionUtils.ArrayIntList(intArray3));
        }
    }

    @Override
    public ContainerReader[] createReaders(Uri uri, Map map) {
        // Every branch ignores uri and map and calls createReaders(), which does its own switch on
        // kind.
        switch (kind) {
            case 17:
                return createReaders();
            case 18:
                return createReaders();
            case 19:
                return createReaders();
            default:
                return createReaders();

        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Only hands the exception to CameraFailure.checkParameter under the name "exception";
        // nothing else is done with it.
        CameraFailure.checkParameter(exception, "exception");
    }

    @Override
    public Object readJson(JsonReader reader) throws IOException {
        // Kind 26 reads one item through JsonSupport, and every other kind reads a record.
        switch (kind) {
            case 26:
                return JsonSupport.readItem(reader);
            default:
                return JsonSupport.readRecord(reader);
        }
    }
}
