/*
 * Receives the load failures an AdProvider reports, one call per ad kind.
 */
package com.peltavel.movies.hub.ads;

/**
 * Told by an AdProvider when a banner or an interstitial fails to load.
 */
public interface AdCallback {

    void onBannerError();

    void onInterstitialError();
}
