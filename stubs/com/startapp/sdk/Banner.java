// Stand-in for the StartApp SDK, which can't be had here.
package com.startapp.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    public Banner(Context context) {
        super(context);
    }

    public void loadAd(String adTag, AdEventListener listener) {
        // Always reports failure; the SDK requests a real ad.
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd());
    }
}
