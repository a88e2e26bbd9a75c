/*
 * Builds an AdMob banner view that reports load failures, and loads an interstitial that shows
 * itself once loaded; both report failures through the listener inherited from AdProvider.
 */
package com.peltavel.movies.hub.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob. The banner is only built here: MainActivity loads it with its own AdRequest.
 */
public class AdMobAdProvider extends AdProvider {

    @Override
    public View createBannerView(Context context, String id) {
        AdView banner = new AdView(context);
        banner.setAdUnitId(id);
        // Only failures are handled; this listener fires once the caller loads the banner.
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onBannerError();
            }
        });
        return banner;
    }

    @Override
    public void loadInterstitial(Context context, String id) {
        // A new InterstitialAd per call, so each call shows at most one ad.
        final InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(id);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onInterstitialError();
            }
        });
        // The load starts here with a default request; onAdLoaded then shows it.
        interstitial.loadAd(new AdRequest.Builder().build());
    }
}
