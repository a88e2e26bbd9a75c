/*
 * Wraps Audience Network: the banner view starts loading before it is returned, and the
 * interstitial shows itself as soon as it loads; each failure goes to the listener inherited from
 * AdProvider.
 */
package com.peltavel.movies.hub.ads;

import android.content.Context;
import android.view.View;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

/**
 * Facebook Audience Network: builds and loads its banners and interstitials.
 */
public class FacebookAdProvider extends AdProvider {

    @Override
    public View createBannerView(Context context, String id) {
        AdView banner = new AdView(context, id);
        banner.setAdListener(new AdListener() {
            // Nothing to do on success: the caller already holds the view to place it.
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onError(String errorMessage) {
                listener.onBannerError();
            }
        });
        // Unlike the AdMob banner, loading begins here, so the caller need not load it.
        banner.loadAd();
        return banner;
    }

    @Override
    public void loadInterstitial(Context context, String id) {
        final InterstitialAd interstitial = new InterstitialAd(context, id);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }

            @Override
            public void onError(String errorMessage) {
                listener.onInterstitialError();
            }
        });
        interstitial.loadAd();
    }
}
