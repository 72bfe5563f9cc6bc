/*
 * All three checks must hold before showing: a null, unloaded or invalidated ad is skipped without
 * error, and nothing else happens here.
 */
package com.zalbemex.tvindonesia2.ui;

import com.facebook.ads.InterstitialAd;

/**
 * Back in the player: shows its interstitial when one is loaded and still valid.
 */
public class BackNavigation {

    public static void onBack() {
        InterstitialAd ad = PlayerActivity.interstitialAd;
        if (ad != null && ad.isAdLoaded() && !ad.isAdInvalidated()) {
            ad.show();
        }
    }
}
