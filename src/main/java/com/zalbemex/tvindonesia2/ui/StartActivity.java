/*
 * Acts as the landing screen after the splash. It loads a banner and an interstitial ad, then
 * either opens SplashActivity.linkUrl and closes, or may show a rate dialog and sets up the open
 * button. The open button starts MenuActivity and then shows the interstitial if one is loaded and
 * still valid. Both ad objects are created before the update check, so onDestroy can destroy them
 * even when the update branch finishes early.
 */
package com.zalbemex.tvindonesia2.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.tv.core.listener.RatePositiveListener;
import app.tv.core.listener.RateNegativeListener;

import com.zalbemex.tvindonesia2.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class StartActivity extends AppCompatActivity {

    public AdView bannerAd;
    /**
     * An instance field, unlike PlayerActivity's static one, so it belongs only to this screen and
     * is destroyed in onDestroy.
     */
    public InterstitialAd interstitialAd;
    public IUnityAdsListener unityAdsListener = new StartUnityAdsListener();
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public String unityPlacementId = "video";


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.start);

        UnityAds.addListener(unityAdsListener);
        UnityAds.initialize(this, unityGameId);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Uses the placement ids held in SplashActivity when this onCreate runs.
        bannerAd = new AdView(this, SplashActivity.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAd);
        AdListener bannerListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        };
        // The banner callbacks are empty, so load failures are silent.
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(bannerListener).build());

        interstitialAd = new InterstitialAd(this, SplashActivity.interstitialPlacementId);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("TEST123", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("TEST123", "Interstitial ad dismissed.");
                // Reloads after dismissal so the button can show an ad again on a later tap.
                interstitialAd.loadAd();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("TEST123", "Interstitial ad failed to load: " + adError.getErrorMessage());
                // On a load failure, falls back to the Unity video placement only when bannerFlag
                // is "on" and the placement is ready.
                if (SplashActivity.bannerFlag.equals("on")) {
                    if (UnityAds.isReady(unityPlacementId)) {
                        UnityAds.show(StartActivity.this, unityPlacementId);
                    }
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("TEST123", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("TEST123", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("TEST123", "Interstitial ad impression logged!");
            }
        };

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        // When updateFlag is "on", the link opens in a viewer and this activity finishes, skipping
        // the rate dialog and button setup below.
        if (SplashActivity.updateFlag.equals("on")) {

            String url = SplashActivity.linkUrl;

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            finish();
            return;

        }

        // Shown only when rateFlag is exactly "on". The dialog text comes from rateMessage, and
        // both button listeners receive this activity.
        if (SplashActivity.rateFlag.equals("on")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle("SUPPORT US! ⭐⭐⭐⭐⭐");
            builder.setMessage(SplashActivity.rateMessage);
            builder.setInverseBackgroundForced(true);
            builder.setPositiveButton("RATE NOW ⭐", new RatePositiveListener(this));
            builder.setNegativeButton("LATER", new RateNegativeListener(this));

            builder.create().show();
        }

        // The button with id buka is the way from this screen into MenuActivity.
        final Button open = findViewById(R.id.buka);
        open.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                // MenuActivity is started before the ad check. An invalidated or unloaded ad only
                // skips the ad; navigation still happens.
                Intent intent = new Intent(getBaseContext(), MenuActivity.class);
                startActivity(intent);

                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    if (interstitialAd.isAdInvalidated()) {
                        return;
                    }
                    interstitialAd.show();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UnityAds.removeListener(unityAdsListener);
        bannerAd.destroy();
        // Destroys both ad objects created in onCreate. This also runs after the update branch
        // finishes, because both objects were created before it.
        interstitialAd.destroy();
    }


    /**
     * Every callback is empty, so Unity Ads events have no effect here.
     */
    public class StartUnityAdsListener implements IUnityAdsListener {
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
