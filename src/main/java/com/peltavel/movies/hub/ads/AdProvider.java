/*
 * Base for the ad networks: callers set listener, then ask for a banner view or an interstitial by
 * ad unit id.
 */
package com.peltavel.movies.hub.ads;

import android.content.Context;
import android.view.View;

/**
 * One ad network. It reports failed loads to its listener and shows an interstitial once it has
 * loaded.
 */
public abstract class AdProvider {

    public AdCallback listener;

    public abstract View createBannerView(Context context, String id);

    public abstract void loadInterstitial(Context context, String id);
}
