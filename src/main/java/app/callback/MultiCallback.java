/*
 * Bundles several small callbacks behind one class: a type code and two captured objects are
 * stored, and each interface method casts them to what it needs. invoke forwards playback events
 * to a listener, and b builds per-format video track entries with a pixel limit derived from the
 * viewport. execute reads or records upload state, attachCompleter hands a completer to a shared
 * reference, handle fans a provider out to two handlers, and onChanged updates the history list or
 * the target language. Only invoke, execute and onChanged check type; the others use first and
 * second directly.
 */
package app.callback;

import android.content.Context;
import android.graphics.Point;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.example.playground.myapplication.data.Language;
import com.example.playground.myapplication.ui.history.HistoryFragment;
import com.example.playground.myapplication.ui.translation.TranslationFragment;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import id.AppPreferences;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.android.datatransport.runtime.TransportContext;

// Shared callback whose behaviour is selected by {@code type}.
public final class MultiCallback
        implements p0.CallbackFutures.Resolver,
        Observer,
        SynchronizationGuard.CriticalSection,
        a9.ListenerSet.Event,
        x8.VideoTrackSelection.TrackInfo.Factory,
        Deferred.DeferredHandler {
    /**
     * Chooses the branch in invoke, execute and onChanged; unmatched values reach the default
     * branch of each.
     */
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * Nothing is checked here; wrong argument types surface as ClassCastException when a callback
     * runs.
     */
    public MultiCallback(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object obj) {
        // Case 5 forwards a value, case 6 forwards decoder counters and every other type forwards
        // an exception, each paired with the event time held in first.
        switch (this.type) {
            case 5:
                j7.AnalyticsListener.EventTime eventTime = (j7.AnalyticsListener.EventTime) this.first;
                i7.n_2 value = (i7.n_2) this.second;
                ((j7.AnalyticsListener) obj).w(eventTime, value);
                return;
            case 6:
                j7.AnalyticsListener.EventTime counterTime = (j7.AnalyticsListener.EventTime) this.first;
                l7.DecoderCounters counters = (l7.DecoderCounters) this.second;
                j7.AnalyticsListener listener = (j7.AnalyticsListener) obj;
                listener.g0(counterTime, counters);
                // The second call repeats the counters with the constant 2, after the first, so
                // listeners receive both calls in that order.
                listener.j(counterTime, 2, counters);
                return;
            default:
                ((j7.AnalyticsListener) obj).M((j7.AnalyticsListener.EventTime) this.first, (Exception) this.second);
                return;
        }
    }

    @Override
    public List b(int groupIndex, j8.TrackGroup trackGroups, int[] formatSupport) {
        x8.VideoTrackSelection.Parameters parameters = (x8.VideoTrackSelection.Parameters) this.first;
        int[] groupSupport = (int[]) this.second;
        collections.Comparison<Integer> ordering = x8.VideoTrackSelection.i;
        // The group-level support flags for groupIndex are passed unchanged into every entry.
        int support = groupSupport[groupIndex];
        int viewportWidth = parameters.i;
        int viewportHeight = parameters.j;
        boolean orientationMayChange = parameters.k;
        int maxPixels = Integer.MAX_VALUE;
        // A viewport dimension of Integer.MAX_VALUE means there is no viewport limit, so every
        // track counts as within limit.
        if (viewportWidth == Integer.MAX_VALUE || viewportHeight == Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
        } else {
            for (int index = 0; index < trackGroups.length; index++) {
                i7.Format format = trackGroups.formats[index];
                int width = format.width;
                if (width > 0 && format.height > 0) {
                    int fitWidth;
                    int fitHeight;
                    // turn the viewport when its orientation differs from the format's
                    if (orientationMayChange && (width > format.height) != (viewportWidth > viewportHeight)) {
                        fitWidth = viewportHeight;
                        fitHeight = viewportWidth;
                    } else {
                        fitWidth = viewportWidth;
                        fitHeight = viewportHeight;
                    }
                    // Cross-multiplies to compare aspect ratios without division and fits the
                    // format inside the viewport: a 1920x1080 viewport and a 1920x1080 format give
                    // equal products, so point becomes 1920 by ceil(2073600/1920)=1080.
                    int scaledWidth = width * fitHeight;
                    int scaledHeight = format.height * fitWidth;
                    Point point = scaledWidth >= scaledHeight ? new Point(fitWidth, a9.MediaUtil.ceilDivide(scaledHeight, format.width)) : new Point(a9.MediaUtil.ceilDivide(scaledWidth, format.height), fitHeight);
                    int formatWidth = format.width;
                    int formatHeight = format.height;
                    int pixels = formatWidth * formatHeight;
                    // A format counts only when both of its sides reach 98% of that fitted size,
                    // and maxPixels keeps the smallest qualifying area: 1920x1080 passes with
                    // 2073600 pixels, while 1280x720 fails because 1280 is below 1881.
                    if (formatWidth >= ((int) (point.x * 0.98f)) && formatHeight >= ((int) (point.y * 0.98f)) && pixels < maxPixels) {
                        maxPixels = pixels;
                    }
                }
            }
        }
        collections.ListCursor initial = collections.FrozenList.empty;
        collections.ArgChecks.checkNonNegative(4, "initialCapacity");
        Object[] specs = new Object[4];
        int count = 0;
        // If no format qualified, maxPixels is still Integer.MAX_VALUE and every entry is within
        // limit.
        for (int index = 0; index < trackGroups.length; index++) {
            i7.Format format = trackGroups.formats[index];
            int width = format.width;
            int height;
            // pixels stays -1 when the width or height is unknown (-1); such a track is within
            // limit only when there is no limit.
            int pixels = -1;
            if (!(width == -1 || (height = format.height) == -1)) {
                pixels = width * height;
            }
            boolean withinLimit = maxPixels == Integer.MAX_VALUE || (pixels != -1 && pixels <= maxPixels);
            x8.VideoTrackSelection.VideoTrackInfo spec = new x8.VideoTrackSelection.VideoTrackInfo(groupIndex, trackGroups, index, parameters, formatSupport[index], support, withinLimit);
            int newCount = count + 1;
            // Grows the array through Capacity.expand when it is full, starting from four slots.
            if (specs.length < newCount) {
                specs = Arrays.copyOf(specs, collections.ListBuilder.Capacity.expand(specs.length, newCount));
            }
            specs[count] = spec;
            count = newCount;
        }
        // Wraps the first count slots of the array as the returned list.
        return collections.FrozenList.asList(specs, count);
    }

    @Override
    public Object execute() {
        // Type 3 returns the event store's n result for the transport context; any other type
        // records dropped events from a map.
        switch (this.type) {
            case 3: {
                d7.Uploader uploader = (d7.Uploader) this.first;
                TransportContext transportContext = (TransportContext) this.second;
                return uploader.eventStore.n(transportContext);
            }
            default: {
                d7.Uploader uploader = (d7.Uploader) this.first;
                Map errors = (Map) this.second;
                Objects.requireNonNull(uploader);
                // Each entry records its Integer value as the dropped count under reason
                // INVALID_PAYLOD, with its key string; a non-Integer value or a non-String key
                // fails at the cast.
                for (Map.Entry entry : (Set<Map.Entry>) errors.entrySet()) {
                    uploader.clientHealthMetricsStore.recordLogEventDropped(((Integer) entry.getValue()).intValue(), a7.LogEventDropped.Reason.INVALID_PAYLOD,
                            (String) entry.getKey());
                }
                return null;
            }
        }
    }

    @Override
    public Object attachCompleter(p0.CallbackFutures.Completer completer) {
        AtomicReference completerRef = (AtomicReference) this.first;
        String tag = (String) this.second;
        // Publishes the completer so whoever holds the reference can complete it later.
        completerRef.set(completer);
        // The label appends -cancellation to the tag: a tag of upload gives upload-cancellation.
        return tag + "-cancellation";
    }

    @Override
    public void handle(Provider event) {
        Deferred.DeferredHandler firstHandler = (Deferred.DeferredHandler) this.first;
        Deferred.DeferredHandler secondHandler = (Deferred.DeferredHandler) this.second;
        Deferred.DeferredHandler<Object> defaultHandler = wa.DeferredHandlers.NOOP_HANDLER;
        // Calls first, then second, with the same provider; if the first handler throws, the
        // second is skipped.
        firstHandler.handle(event);
        secondHandler.handle(event);
    }

    @Override
    public void onChanged(Object obj) {
        // Type 1 reacts to history items; any other type handles a selected target language.
        switch (this.type) {
            case 1:
                HistoryFragment historyFragment = (HistoryFragment) this.first;
                ArrayList list = (ArrayList) this.second;
                List items = (List) obj;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                Intrinsics.checkNotNullExpressionValue(items, "it");
                // Visibility 0 shows a view and 8 hides it, the View.VISIBLE and View.GONE values.
                if (!items.isEmpty()) {
                    historyFragment.getBinding().recycler.setVisibility(0);
                    historyFragment.getBinding().clearButton.setVisibility(8);
                    historyFragment.getBinding().deleteButton.setVisibility(0);
                    // Items are appended to list without clearing it, so each emission adds to
                    // what earlier emissions left.
                    list.addAll(items);
                    // Above three items, the standalone native ad card is hidden.
                    if (items.size() > 3) {
                        ((MaterialCardView) historyFragment.getBinding().adContainer.nativeAdParent).setVisibility(8);
                    }
                    // ad entries from position 3 on, every 9 positions
                    for (int position = 3; position < items.size(); position += 9) {
                        // The bound is items.size(), not the growing list: 13 items give ad
                        // entries at 3 and then at 12, counted after the first insert shifted the
                        // later items.
                        list.add(position, "ad");
                    }
                    RecyclerView.Adapter adapter = historyFragment.adapter;
                    // adapter must be set before data arrives; otherwise the lateinit check
                    // throws.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else if (AppPreferences.getInstance().getBoolean("HISTORY_SCREEN_NATIVE", true)) {
                    Context requireContext = historyFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    FrameLayout frameLayout = (FrameLayout) historyFragment.getBinding().adContainer.mainNativeadContainer;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adContainer.mainNativeadContainer");
                    MaterialCardView materialCardView = (MaterialCardView) historyFragment.getBinding().adContainer.nativeAdParent;
                    Intrinsics.checkNotNullExpressionValue(materialCardView, "binding.adContainer.nativeAdParent");
                    ads.NativeAdHelper.Companion.loadNativeAd(requireContext, frameLayout, materialCardView);
                    return;
                } else {
                    return;
                }
            default:
                Ref.ObjectRef toLangName = (Ref.ObjectRef) this.first;
                TranslationFragment translationFragment = (TranslationFragment) this.second;
                Language language = (Language) obj;
                Intrinsics.checkNotNullParameter(toLangName, "$toLangName");
                Intrinsics.checkNotNullParameter(translationFragment, "this$0");
                // Writes the name into the shared ObjectRef so the enclosing code sees the latest
                // selection.
                toLangName.element = language.getLangName();
                id.AppPreferences preferences = AppPreferences.getInstance();
                String langCode = language.getLangCode();
                // The code is passed to PreferenceWriter.a with the TAR_CODE key, and the
                // AppPreferences it returns takes the TAR_LANG write that follows.
                id.AppPreferences updated = a0.PreferenceWriter.a(((id.AppPreferences) preferences).sharedPreferences, "TAR_CODE", langCode);
                String langName = language.getLangName();
                ((id.AppPreferences) updated).sharedPreferences.edit().putString("TAR_LANG", langName).apply();
                // The label shows the same name that was just stored in preferences.
                translationFragment.getBinding().tarLang.setText(language.getLangName());
                return;
        }
    }
}
