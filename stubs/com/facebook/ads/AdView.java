package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad network's banner: an empty layout that never fills, so it takes no room.
 */
public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdLoadConfig buildLoadAdConfig() {
        return new AdLoadConfig();
    }

    /**
     * Fails at once here; the SDK requests a real banner.
     */
    public void loadAd(AdLoadConfig config) {
        config.noFill(this);
    }

    public void destroy() {
    }
}
