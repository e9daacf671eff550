/*
 * Bundles many single-method callbacks, factories and adapters into one class, where the integer
 * kind fixed at construction picks the branch that each switching method takes. Shared instances
 * with fixed kinds are exposed as static fields, so callers pass one of those instead of separate
 * classes. Methods that do not switch, such as codec ranking, extractor constructor lookup and
 * release forwarding, behave the same for every kind. Beyond its final kind the object holds no
 * state of its own.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import ads.NativeAds;
import callback.StatusCallback;
import codec.CodecInfo;
import codec.CodecList;
import collect.EmptyList;
import collect.ImmList;
import collect.ListBuilder;
import common.Listeners;
import common.Marker;
import common.ParcelUtil;
import androidx.core.util.Preconditions;
import common.Versions;
import components.Outcome;
import components.ResultSource;
import drm.SessionEvents;
import extractor.Extractor;
import extractor.ExtractorFactory;
import extractor.ExtractorTypes;
import json.JsonSupport;
import platform.ProgressSource;
import player.BundleSerializable;
import player.ItemHolder;
import player.PictureWrapper;
import player.RatingFactories;
import player.TrackGroupHolder;
import player.Wrapper;
import selection.SegmentInfo;
import source.TrackGroupArray;
import source.TrackGroupList;
import transport.Provider;
import transport.Transformer;
import waiting.WaitTask;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public final class ActionDispatcher
    implements SelectionHost.SelectionCallback,
        StatusCallback,
        NativeAd.OnNativeAdLoadedListener,
        Transformer,
        BundleSerializable.BundleCreator,
        Listeners.ResultListener,
        Marker,
        ExtractorTypes.Loader.KindListener,
        ExtractorFactory,
        CodecList.CodecFilter,
        ProgressSource.ProgressListener,
        ResultSource.ResultHandler,
        JsonSupport.JsonTypeAdapter,
        Provider,
        SuccessContinuation {

  // Selects which behaviour the callbacks below use.
  public final int kind;

  public ActionDispatcher(int kind) {
    this.kind = kind;
  }

  @Override
  public boolean isSelected(SelectionHost.SelectionState state) {
    return state.selected;
  }

  @Override
  public Object apply(Object o) {
    switch (this.kind) {
      case 1:
        work.TaskResult taskResult = (work.TaskResult) o;
        return null;
      // Any kind other than 1 treats the input as a message and encodes it with the shared encoder
      // into an in-memory buffer, returning the buffer's bytes.
      default:
        messages.Message m = (messages.Message) o;
        java.util.Objects.requireNonNull(m);
        encoding.Encoder encoder = encoders.Encoders.ENCODER;
        java.util.Objects.requireNonNull(encoder);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // If encoding throws IOException the exception is dropped and whatever bytes were already
        // written are returned, which may be an empty array.
        try {
          encoder.encode(m, byteArrayOutputStream);
        } catch (IOException e) {
          // Do nothing.
        }
        return byteArrayOutputStream.toByteArray();
    }
  }

  @Override
  public String getTargetSdkVersion(Object context) {
    ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
    // Yields the target SDK level as a decimal string, for example "33", or an empty string when
    // the context has no application info.
    return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
  }

  /**
   * Each call builds a new one-element array holding a fresh extractor: kind 14 gives a container
   * extractor, 15 a stream extractor, any other kind a seek extractor.
   */
  public Extractor[] createDefaultExtractors() {
    switch (this.kind) {
      case 14:
        return new Extractor[] {new container.ContainerExtractor(0)};
      case 15:
        return new Extractor[] {new stream.StreamExtractor(0)};
      default:
        return new Extractor[] {new audio.seek.SeekExtractor()};
    }
  }

  /**
   * The uri and map are not consulted; every branch returns the same defaults as
   * createDefaultExtractors for this kind.
   */
  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    switch (this.kind) {
      case 14:
        return createDefaultExtractors();
      case 15:
        return createDefaultExtractors();
      default:
        return createDefaultExtractors();
    }
  }

  /**
   * Shared instances, one per kind; the number passed decides which switch branch each of this
   * class's methods takes.
   */
  public static final ActionDispatcher serializer = new ActionDispatcher(0);

  public static final ActionDispatcher nullProcessor = new ActionDispatcher(1);

  public static final ActionDispatcher defaultProcessor = new ActionDispatcher(2);

  public static final ActionDispatcher codecRanker = new ActionDispatcher(4);

  public static final ActionDispatcher bundleParser = new ActionDispatcher(5);

  public static final ActionDispatcher extractorSource = new ActionDispatcher(6);

  public static final ActionDispatcher bundleFactory = new ActionDispatcher(7);

  public static final ActionDispatcher trackParser = new ActionDispatcher(8);

  public static final ActionDispatcher cueParser = new ActionDispatcher(9);

  public static final ActionDispatcher jsonParser = new ActionDispatcher(10);

  public static final ActionDispatcher settingsReader = new ActionDispatcher(12);

  public static final ActionDispatcher eventForwarder = new ActionDispatcher(13);

  public static final ActionDispatcher containerExtractors = new ActionDispatcher(14);

  public static final ActionDispatcher streamExtractors = new ActionDispatcher(15);

  public static final ActionDispatcher seekExtractors = new ActionDispatcher(16);

  public static final ActionDispatcher versionReader = new ActionDispatcher(17);

  public static final ActionDispatcher trackGroupsParser = new ActionDispatcher(18);

  public static final ActionDispatcher releaseCallback = new ActionDispatcher(20);

  public static final ActionDispatcher failureIgnorer = new ActionDispatcher(21);

  public static final ActionDispatcher entryJsonParser = new ActionDispatcher(22);

  public static final ActionDispatcher valueJsonParser = new ActionDispatcher(23);

  public static final ActionDispatcher deferredHandler = new ActionDispatcher(24);

  public static final ActionDispatcher adLoadListener = new ActionDispatcher(25);

  /**
   * Rebuilds a serializable object from a bundle, choosing the target type by kind; keys absent
   * from the bundle fall back to the default value passed to each getter.
   */
  @Override
  public BundleSerializable fromBundle(Bundle bundle) {
    switch (this.kind) {
      case 5:
        return new Wrapper(bundle);
      case 8:
        {
          // The three long fields share one default and the two floats default to
          // -Float.MAX_VALUE, so missing entries reach the constructor as those values rather than
          // failing.
          long startTimeMs = bundle.getLong(PictureWrapper.Info.key(0), -9223372036854775807L);
          long endTimeMs = bundle.getLong(PictureWrapper.Info.key(1), -9223372036854775807L);
          long durationUs = bundle.getLong(PictureWrapper.Info.key(2), -9223372036854775807L);
          float speed = bundle.getFloat(PictureWrapper.Info.key(3), -Float.MAX_VALUE);
          float pitch = bundle.getFloat(PictureWrapper.Info.key(4), -Float.MAX_VALUE);
          return new PictureWrapper.Info(startTimeMs, endTimeMs, durationUs, speed, pitch);
        }
      case 9:
        {
          BundleSerializable.BundleCreator<RatingFactories> bundleCreator = RatingFactories.CREATOR;
          // Keys are base-36 strings of the field index, here "0" and "1"; the flag at "0" must be
          // exactly 1, and a missing or different value makes checkArgument throw
          // IllegalArgumentException.
          boolean requestedAdPlaybackStates = bundle.getInt(Integer.toString(0, 36), -1) == 1;
          Preconditions.checkArgument(requestedAdPlaybackStates);
          float fraction = bundle.getFloat(Integer.toString(1, 36), -1.0F);
          // A fraction of -1.0, which is also what a missing key yields, selects the no-argument
          // constructor; any other value is passed on, so 0.5 gives new RatingFactories(0.5f).
          return fraction == -1.0F ? new RatingFactories() : new RatingFactories(fraction);
        }
      case 10:
        {
          int adGroupIndex = bundle.getInt(ItemHolder.ItemData.key(0), -1);
          Bundle cueBundle = bundle.getBundle(ItemHolder.ItemData.key(1));
          // The nested bundle, when present, is decoded through the picture wrapper's creator; a
          // missing nested bundle leaves the cue null instead of throwing.
          PictureWrapper cue =
              cueBundle == null
                  ? null
                  : (PictureWrapper) ((BundleDispatcher) PictureWrapper.CREATOR).fromBundle(cueBundle);
          int adCount = bundle.getInt(ItemHolder.ItemData.key(2), -1);
          long position = bundle.getLong(ItemHolder.ItemData.key(3), -9223372036854775807L);
          long duration = bundle.getLong(ItemHolder.ItemData.key(4), -9223372036854775807L);
          int horizontalReps = bundle.getInt(ItemHolder.ItemData.key(5), -1);
          int verticalReps = bundle.getInt(ItemHolder.ItemData.key(6), -1);
          // The first and fourth constructor arguments are always null here, as the bundle is not
          // read for them.
          return new ItemHolder.ItemData(
              null,
              adGroupIndex,
              cue,
              null,
              adCount,
              position,
              duration,
              horizontalReps,
              verticalReps);
        }
      case 11:
        {
          TrackGroupHolder defaultInstance = TrackGroupHolder.EMPTY;
          ArrayList<Bundle> bundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
          ImmList selectionStates;
          // A bundle without a list under key "0" yields the shared empty list, so the holder is
          // never given a null list.
          if (bundles == null) {
            ListBuilder builder = ImmList.BUILDER;
            selectionStates = EmptyList.EMPTY;
          } else {
            selectionStates =
                ParcelUtil.fromParcelables(TrackGroupHolder.TrackSelectionState.CREATOR, bundles);
          }
          return new TrackGroupHolder(selectionStates);
        }
      case 18:
        {
          TrackGroupList defaultInstance2 = TrackGroupList.EMPTY;
          ArrayList<Bundle> bundles2 = bundle.getParcelableArrayList(Integer.toString(0, 36));
          // Without a list the no-argument TrackGroupList is built; otherwise each stored bundle
          // is turned into a TrackGroupArray and the results are copied into an array for the
          // constructor.
          return bundles2 == null
              ? new TrackGroupList()
              : new TrackGroupList(
                  (TrackGroupArray[]) ParcelUtil.fromParcelables(TrackGroupArray.CREATOR, bundles2)
                      .toArray(new TrackGroupArray[0]));
        }
      default:
        SegmentInfo.Spec defaultInstance3 = SegmentInfo.Spec.DEFAULT;
        // Every remaining kind builds a segment spec through its builder, handing over the whole
        // bundle with a null second argument.
        return new SegmentInfo.Spec.Builder(bundle, null).build();
    }
  }

  /**
   * A failure is accepted and discarded with no effect.
   */
  @Override
  public void onFailure(Exception e) {}

  @Override
  public void onNativeAdLoaded(NativeAd nativeAd) {
    // Throws when nativeAd is null; otherwise the ad replaces whatever the shared static field
    // held, so only the most recently loaded ad stays reachable there.
    Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
    NativeAds.primaryAd = nativeAd;
  }

  @Override
  public void onResult(Outcome result) {
    ResultSource.ResultHandler<Object> objectResultHandler = WaitTask.handler;
  }

  @Override
  public Constructor loadExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
    int[] order = ExtractorTypes.order;
    // The class is looked up by name at run time, so a build without it throws
    // ClassNotFoundException; asSubclass throws ClassCastException if it is not an Extractor, and
    // getConstructor needs a public no-argument constructor or throws NoSuchMethodException.
    return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
        .asSubclass(Extractor.class)
        .getConstructor();
  }

  @Override
  public int compareCodecPriority(Object o) {
    CodecInfo info = (CodecInfo) o;
    int priority;
    Pattern pattern = CodecList.pattern;
    String name = info.name;
    // Ranks by name alone: a name starting with "OMX.google" or "c2.android" scores 1, e.g.
    // "c2.android.aac.decoder"; below SDK 26 the one named raw decoder scores -1; everything else
    // scores 0, including that decoder on SDK 26 or later.
    if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
      priority = 1;
    } else if (Versions.sdkInt < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
      priority = -1;
    } else {
      priority = 0;
    }
    return priority;
  }

  @Override
  public void onChanged(Object o) {
    // Kind 6 refreshes the item sink; every other kind resets it.
    switch (this.kind) {
      case 6:
        ((ItemHolder.ItemSink) o).refresh();
        break;
      default:
        ((ItemHolder.ItemSink) o).reset();
        break;
    }
  }

  @Override
  public void accept(Object o) {
    ((SessionEvents.Releasable) o).release();
  }

  @Override
  public Object readJson(JsonReader reader) {
    // Kind 22 reads from the reader as an entry, every other kind as a plain value.
    switch (this.kind) {
      case 22:
        return JsonSupport.parseEntry(reader);
      default:
        return JsonSupport.parseValue(reader);
    }
  }

  @Override
  public Task then(Object o) {
    com.google.firebase.remoteconfig.internal.a_2.a_3 config = (com.google.firebase.remoteconfig.internal.a_2.a_3) o;
    // Returns an already completed task whose result is null, so a continuation chain proceeds at
    // once without using the config value.
    return Tasks.forResult(null);
  }
}
