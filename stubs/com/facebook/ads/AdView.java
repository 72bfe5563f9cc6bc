package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad network's banner: an empty view that never fills.
 */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdLoadConfig buildLoadAdConfig() {
        return new AdLoadConfig();
    }

    public void loadAd(AdLoadConfig config) {
        config.noFill(this);
    }

    public void destroy() {
    }
}
