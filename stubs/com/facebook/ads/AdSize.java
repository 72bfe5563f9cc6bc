package com.facebook.ads;

/**
 * Stand-in for the ad network's banner sizes.
 */
public enum AdSize {
    /**
     * Only one size here; the SDK defines several more.
     */
    BANNER_HEIGHT_50
}
