package app.ads;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedInterstitialAdApi;

/** Helpers returning the config builders of a rewarded interstitial ad. */
public final class RewardedInterstitialAds {

  /** Returns the load config builder of the given rewarded interstitial ad. */
  public static Ad.LoadConfigBuilder loadConfig(@NonNull RewardedInterstitialAdApi api) {
    // Delegates to the rewarded interstitial's API object and returns its load builder; no state
    // is kept here.
    return api.buildLoadAdConfig();
  }

  /** Returns the show config builder of the given rewarded interstitial ad. */
  public static FullScreenAd.ShowConfigBuilder showConfig(@NonNull RewardedInterstitialAdApi api) {
    // Returns the show builder as given by its API object.
    return api.buildShowAdConfig();
  }
}
