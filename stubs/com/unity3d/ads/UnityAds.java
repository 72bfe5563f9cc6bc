package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for the video ad SDK: ads are not rebuilt, so no placement is ever ready.
 */
public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR }

    public static void addListener(IUnityAdsListener listener) {
    }

    public static void removeListener(IUnityAdsListener listener) {
    }

    public static void initialize(Activity activity, String gameId) {
    }

    /**
     * Always false here; the SDK says true once the placement is ready.
     */
    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
