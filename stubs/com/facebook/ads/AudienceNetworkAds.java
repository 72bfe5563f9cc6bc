package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's SDK entry point; ads are not rebuilt, so there is nothing to start.
 */
public class AudienceNetworkAds {

    /**
     * Does nothing here, unlike the SDK's initialize.
     */
    public static void initialize(Context context) {
    }
}
