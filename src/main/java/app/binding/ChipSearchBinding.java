/*
 * Groups the views of a chip-filtered search screen into public final fields so screen code can
 * reach each one directly. Nothing here looks views up: the sole constructor receives views
 * already found and only stores references, keeping 17 of the 22 it is given.
 */
package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import s2.AdBannerBinding;

/**
 * Holds the chip search screen, which carries two separate banner bindings, adContianer and
 * nativeAdConvo.
 */
public final class ChipSearchBinding {

    @NonNull public final FrameLayout root;
    /**
     * Set from the adContainer argument and typed as a banner binding; the field actually named
     * adContainer is a separate FrameLayout taken from the adLayout argument.
     */
    @NonNull public final AdBannerBinding adContianer;
    @NonNull public final ImageView backButton;
    /**
     * A TextView despite its name, filled from the titleText argument.
     */
    @NonNull public final TextView searchButton;
    /**
     * An ImageView filled from the backButton argument.
     */
    @NonNull public final ImageView titleText;
    @NonNull public final ImageView filterButton;
    @NonNull public final ChipGroup chipGroup;
    @NonNull public final ImageView micButton;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final ImageView clearButton;
    @NonNull public final RecyclerView recycler;
    @NonNull public final AdBannerBinding nativeAdConvo;
    @NonNull public final FrameLayout cursorLayout;
    @NonNull public final ProgressBar progress;
    @NonNull public final ImageView scrollButton;
    @NonNull public final TextView countText;
    @NonNull public final EditText searchInput;

    /**
     * Every parameter is NonNull, including layout, cardView, textView, layout1 and cardView1,
     * which are accepted but not stored, so a caller must still supply all 22 views.
     */
    public ChipSearchBinding(
            @NonNull FrameLayout root,
            @NonNull AdBannerBinding adContainer,
            @NonNull ImageView backButton,
            @NonNull ImageView searchButton,
            @NonNull TextView titleText,
            @NonNull ImageView filterButton,
            @NonNull ChipGroup chipGroup,
            @NonNull ImageView micButton,
            @NonNull LinearLayout layout,
            @NonNull FrameLayout adLayout,
            @NonNull ImageView clearButton,
            @NonNull RecyclerView recycler,
            @NonNull AdBannerBinding bottomAdContainer,
            @NonNull FrameLayout cursorLayout,
            @NonNull CardView cardView,
            @NonNull ProgressBar progress,
            @NonNull ImageView scrollButton,
            @NonNull TextView countText,
            @NonNull TextView textView,
            @NonNull EditText searchText,
            @NonNull LinearLayout layout1,
            @NonNull CardView cardView1) {
        this.root = root;
        this.adContianer = adContainer;
        // These three assignments cross over by position: the searchButton argument lands in
        // backButton, titleText in searchButton and backButton in titleText, so a caller must pass
        // views in parameter order rather than by the names they match.
        this.backButton = searchButton;
        this.searchButton = titleText;
        this.titleText = backButton;
        this.filterButton = filterButton;
        this.chipGroup = chipGroup;
        this.micButton = micButton;
        this.adContainer = adLayout;
        this.clearButton = clearButton;
        this.recycler = recycler;
        // The bottomAdContainer argument becomes nativeAdConvo, the second banner binding held
        // here.
        this.nativeAdConvo = bottomAdContainer;
        this.cursorLayout = cursorLayout;
        this.progress = progress;
        this.scrollButton = scrollButton;
        this.countText = countText;
        this.searchInput = searchText;
    }
}
