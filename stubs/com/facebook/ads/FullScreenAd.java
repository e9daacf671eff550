// Stand-in for Meta Audience Network's full-screen ad type and its show configuration.
package com.facebook.ads;

public interface FullScreenAd extends Ad {
    interface ShowConfigBuilder {}
}
