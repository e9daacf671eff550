package app.ads;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedVideoAdApi;

/** Helpers returning the config builders of a rewarded video ad. */
public final class RewardedVideoAds {

  /** Returns the load config builder of the given rewarded video ad. */
  public static Ad.LoadConfigBuilder loadConfig(@NonNull RewardedVideoAdApi api) {
    // Delegates to the rewarded video's API object and returns its load builder; no state is kept
    // here.
    return api.buildLoadAdConfig();
  }

  /** Returns the show config builder of the given rewarded video ad. */
  public static FullScreenAd.ShowConfigBuilder showConfig(@NonNull RewardedVideoAdApi api) {
    // Returns the show builder as given by its API object.
    return api.buildShowAdConfig();
  }
}
