/*
 * Shows the splash layout, initializes the Audience Network and Unity Ads SDKs, and starts
 * ConfigLoadTask. After 5 seconds it opens StartActivity, shows SplashActivity.interstitialAd if
 * that ad is ready, and finishes. StartActivity and PlayerActivity read the static strings below
 * when their own onCreate runs, so those fields must hold their final values before those screens
 * are created.
 */
package com.zalbemex.tvindonesia2.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.tv.core.data.ConfigLoadTask;

import app.tv.core.listener.ConfigCallback;

import com.zalbemex.tvindonesia2.R;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class SplashActivity extends AppCompatActivity {

    /**
     * Default values. The flag fields are compared against "on" by the other activities, so any
     * other value turns their features off.
     */
    public static String bannerPlacementId = "appid";
    public static String interstitialPlacementId = "banner";
    public static String updateFlag = "update";
    public static String linkUrl = "link";
    public static String rateMessage = "rate";
    public static String rateFlag = "rate";
    public static String bannerFlag = "banner";
    public static String jsonUrl = "https://dl.dropboxusercontent.com/s/SHARE_ID/tv2.json";

    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public String unityPlacementId = "video";
    public Boolean skipRedirect = false;
    public static InterstitialAd interstitialAd;
    public IUnityAdsListener unityAdsListener = new SplashUnityAdsListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);

        // Initializes the Audience Network SDK here, before StartActivity and PlayerActivity
        // create their AdView and InterstitialAd objects.
        AudienceNetworkAds.initialize(this);

        UnityAds.addListener(unityAdsListener);
        UnityAds.initialize(this, unityGameId);

        // Runs the config load with a ConfigCallback bound to this activity. The 5-second timer
        // below does not wait for it.
        new ConfigLoadTask(new ConfigCallback(this)).execute();


        // Posting to the main looper runs the redirect on the UI thread after 5000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (skipRedirect)
                    return;

                startActivity(new Intent(getApplicationContext(), StartActivity.class));
                // Shows the ad only if it is non-null, loaded and not invalidated. Otherwise
                // StartActivity opens with no ad.
                if (SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isAdLoaded()
                        && !SplashActivity.interstitialAd.isAdInvalidated()) {
                    interstitialAd.show();
                }
                finish();
            }
        }, 5000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the timer runs cancels the move to StartActivity.
        skipRedirect = true;
        UnityAds.removeListener(unityAdsListener);
    }

    public class SplashUnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsStart(String placementId) {
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }
    }
}
