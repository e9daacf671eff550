// Stand-in for Meta Audience Network's ad type and its load configuration.
package com.facebook.ads;

public interface Ad {
    interface LoadConfigBuilder {}
}
