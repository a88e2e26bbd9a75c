/*
 * Loads Appnext interstitials that show themselves once loaded and report failures to the
 * inherited listener; the banner method answers null.
 */
package com.peltavel.movies.hub.ads;

import android.content.Context;
import android.view.View;

import com.appnext.ads.Interstitial;

/**
 * Appnext, for interstitials only: no screen asks it for a banner.
 */
public class AppnextAdProvider extends AdProvider {

    @Override
    public View createBannerView(Context context, String id) {
        return null;
    }

    @Override
    public void loadInterstitial(Context context, String id) {
        final Interstitial interstitial = new Interstitial(context, id);
        interstitial.setListener(new Interstitial.Listener() {
            @Override
            public void onAdLoaded() {
                // Shown straight from the load callback; a failed load shows nothing and only
                // calls onInterstitialError.
                interstitial.showAd();
            }

            @Override
            public void onAdError(String error) {
                listener.onInterstitialError();
            }
        });
        interstitial.loadAd();
    }
}
