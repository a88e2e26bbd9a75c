// Stand-in for the StartApp SDK, which can't be had here.
package com.startapp.sdk;

public interface AdEventListener {

    void onReceiveAd();

    void onFailedToReceiveAd();
}
