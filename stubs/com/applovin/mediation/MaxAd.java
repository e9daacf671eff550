// Stand-in for AppLovin MAX's ad (never created: no ad is ever served).
package com.applovin.mediation;

public interface MaxAd {}
