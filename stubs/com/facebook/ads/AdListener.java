// Stand-in for the Facebook Audience Network SDK, which can't be had here.
package com.facebook.ads;

public interface AdListener {

    void onAdLoaded();

    /**
     * Audience Network passes the Ad and an AdError here, not a string.
     */
    void onError(String errorMessage);
}
