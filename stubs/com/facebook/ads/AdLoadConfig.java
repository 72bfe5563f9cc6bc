package com.facebook.ads;

/**
 * Stand-in for the ad network's load config and its builder: it carries the listener, which a
 * load always tells that no ad filled.
 */
public class AdLoadConfig {
    private AdListener listener;

    public AdLoadConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public AdLoadConfig build() {
        return this;
    }

    /**
     * Unlike the SDK, every load fails here at once with NO_FILL.
     */
    void noFill(Ad ad) {
        if (listener != null) {
            listener.onError(ad, AdError.NO_FILL);
        }
    }
}
