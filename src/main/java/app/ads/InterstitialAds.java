package app.ads;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.InterstitialAdApi;

/** Helpers returning the config builders of an interstitial ad. */
public final class InterstitialAds {

  /** Returns the load config builder of the given interstitial ad. */
  public static Ad.LoadConfigBuilder loadConfig(@NonNull InterstitialAdApi api) {
    // Delegates to the ad's API object and returns its load builder; no state is kept here.
    return api.buildLoadAdConfig();
  }

  /** Returns the show config builder of the given interstitial ad. */
  public static FullScreenAd.ShowConfigBuilder showConfig(@NonNull InterstitialAdApi api) {
    // Returns the ad's show builder as given by its API object.
    return api.buildShowAdConfig();
  }
}
