package com.facebook.ads;

/**
 * Stand-in for the ad network's ad type.
 */
public interface Ad {
}
