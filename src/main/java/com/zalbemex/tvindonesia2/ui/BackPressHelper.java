/*
 * All three checks must hold before showing: a null, unloaded or invalidated ad is skipped
 * silently, and the method has no other effect.
 */
package com.zalbemex.tvindonesia2.ui;

import com.facebook.ads.InterstitialAd;

/**
 * Back in the category screen: shows its interstitial when one is loaded and still valid.
 */
public class BackPressHelper {

    public static void handle() {
        InterstitialAd ad = DetailCategoriAcitvity.interstitialAd;
        if (ad != null && ad.isAdLoaded() && !ad.isAdInvalidated()) {
            ad.show();
        }
    }
}
