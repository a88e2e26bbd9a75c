/*
 * Builds StartApp banner views and loads StartApp interstitials, each load passing the id and a
 * listener in one call; interstitials show once received and failures reach the inherited
 * listener.
 */
package com.peltavel.movies.hub.ads;

import android.content.Context;
import android.view.View;

import com.startapp.sdk.AdEventListener;
import com.startapp.sdk.Banner;
import com.startapp.sdk.StartAppAd;

/**
 * StartApp: builds and loads its banners and interstitials, the id going as the ad tag.
 */
public class StartAppAdProvider extends AdProvider {

    @Override
    public View createBannerView(Context context, String id) {
        Banner banner = new Banner(context);
        // Loading starts here, as with Facebook, so the caller only adds the view.
        banner.loadAd(id, new AdEventListener() {
            @Override
            public void onReceiveAd() {
            }

            @Override
            public void onFailedToReceiveAd() {
                listener.onBannerError();
            }
        });
        return banner;
    }

    @Override
    public void loadInterstitial(Context context, String id) {
        final StartAppAd interstitial = new StartAppAd(context);
        interstitial.loadAd(id, new AdEventListener() {
            @Override
            public void onReceiveAd() {
                // Shown from the receive callback, on the same StartAppAd that loaded it.
                interstitial.showAd();
            }

            @Override
            public void onFailedToReceiveAd() {
                listener.onInterstitialError();
            }
        });
    }
}
