/*
 * Holds the main screen's top bar, bottom navigation, tab rows, icons and input box as final
 * fields set by one constructor. Of 18 arguments it keeps 15; linearLayout3, guideline and
 * inputTab are required but dropped.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import s2.AdBannerBinding;

public final class MainBinding {


  public final ConstraintLayout root;
  /**
   * Taken from the historyLayout argument.
   */
  public final LinearLayout topBar;
  public final AdBannerBinding adContainer;
  public final LinearLayout translateTab;
  public final BottomNavigationView bottomNav;
  /**
   * Taken from the topBar argument.
   */
  public final LinearLayout homeIcon;
  /**
   * Taken from the parent argument.
   */
  public final LinearLayout historyTab;
  /**
   * Taken from the howToUse argument; favoriteIcon below takes slang.
   */
  public final ImageView favoriteTab;
  public final ImageView favoriteIcon;
  public final LinearLayout homeTab;
  public final TextView homeLabel;
  public final TextView translateLabel;
  public final ImageView translateIcon;
  public final EditText inputText;
  public final ImageView historyIcon;


  public MainBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout linearLayout3, @NonNull AdBannerBinding adContainer, @NonNull LinearLayout historyLayout, @NonNull BottomNavigationView bottomNav, @NonNull LinearLayout topBar, @NonNull LinearLayout favoriteLayout, @NonNull LinearLayout homeTab, @NonNull ImageView historyIcon, @NonNull Guideline guideline, @NonNull LinearLayout inputTab, @NonNull ImageView translateIcon, @NonNull LinearLayout parent, @NonNull ImageView howToUse, @NonNull ImageView slang, @NonNull TextView homeLabel, @NonNull TextView translateLabel, @NonNull EditText inputText) {
    // Fields are filled by position, and several parameter names differ from the field they feed,
    // such as favoriteLayout going to translateTab, so callers must follow parameter order rather
    // than names.
    this.root = root; this.adContainer = adContainer; this.topBar = historyLayout; this.bottomNav = bottomNav; this.homeIcon = topBar; this.translateTab = favoriteLayout; this.homeTab = homeTab; this.historyIcon = historyIcon; this.translateIcon = translateIcon; this.historyTab = parent; this.favoriteTab = howToUse; this.favoriteIcon = slang; this.homeLabel = homeLabel; this.translateLabel = translateLabel; this.inputText = inputText;
  }

}
