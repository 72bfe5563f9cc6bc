package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's interstitial: it never fills, so it is never loaded or shown.
 */
public class InterstitialAd implements Ad {
    private AdLoadConfig config = new AdLoadConfig();

    public InterstitialAd(Context context, String placementId) {
    }

    public AdLoadConfig buildLoadAdConfig() {
        return new AdLoadConfig();
    }

    public void loadAd(AdLoadConfig config) {
        this.config = config;
        loadAd();
    }

    public void loadAd() {
        config.noFill(this);
    }

    /**
     * Always false here; the SDK returns true after a successful load.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }
}
