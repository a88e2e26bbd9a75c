// Stand-in for the Appnext SDK, which can't be had here.
package com.appnext.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Interstitial {

    public interface Listener {

        void onAdLoaded();

        void onAdError(String error);
    }

    private Listener listener;

    public Interstitial(Context context, String placementId) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Always reports an error here, unlike Appnext's SDK, which requests an ad.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdError("No ads"));
    }

    public void showAd() {
    }
}
