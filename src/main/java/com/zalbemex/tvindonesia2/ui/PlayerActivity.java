/*
 * Plays one catalog item, shows its title and description, and lets the user mark it as a
 * favorite, while also loading a banner ad and an interstitial ad. onCreate picks the catalog from
 * the static MenuActivity.selectedPosition (1 channels, 2 movies, 3 shows, 4 sports) and the index
 * from the launching intent. The favorite click handler reads that same pair later, so both must
 * still point at the same item while the activity is open. The favorite state is kept in the
 * icon's tag, "red" or "gray", and the click handler reads the tag to choose between add and
 * remove. When a result for requestCode arrives, onActivityResult can swap the player source for a
 * local file path.
 */
package com.zalbemex.tvindonesia2.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalbemex.tvindonesia2.adapter.ChannelCatalog;
import com.zalbemex.tvindonesia2.adapter.MovieCatalog;
import com.zalbemex.tvindonesia2.adapter.ShowCatalog;
import com.zalbemex.tvindonesia2.adapter.SportCatalog;
import com.zalbemex.tvindonesia2.data.FavoritesStore;
import com.zalbemex.tvindonesia2.model.FavoriteItem;

import util.file.uri.path.PathUtil;

import com.zalbemex.library.AndExoPlayerView;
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

import java.net.URISyntaxException;
import java.util.List;

public class PlayerActivity extends AppCompatActivity {

    public AndExoPlayerView exoPlayerView;
    public TextView titleView;
    public TextView descriptionView;
    public ImageView favoriteIcon;
    public FavoritesStore favoritesStore;
    /**
     * Set to the newest instance in onCreate, so it refers to the last PlayerActivity created, not
     * necessarily one that is still alive.
     */
    public static Activity currentActivity;
    public AdView bannerAd;
    /**
     * Static, so each onCreate replaces the ad object held by any earlier PlayerActivity.
     */
    public static InterstitialAd interstitialAd;
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public String unityPlacementId = "video";
    public int itemPosition = 0;
    /**
     * Registered with UnityAds in onCreate and removed in onDestroy. The same object must be
     * passed to both calls so that removal matches.
     */
    public IUnityAdsListener unityAdsListener = new PlayerUnityAdsListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.player_activity);


        // All callbacks of this listener are empty, so Unity Ads events have no effect on this
        // screen.
        UnityAds.addListener(unityAdsListener);
        UnityAds.initialize(this, unityGameId);


        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The placement id is read from SplashActivity at creation time, so a later change to that
        // static field does not affect this banner.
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
        // The listener's callbacks are empty, so a failed banner load leaves the container blank
        // and reports nothing.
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
                // Loading again after each dismissal refills the same ad object for any later
                // show.
                interstitialAd.loadAd();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("TEST123", "Interstitial ad failed to load: " + adError.getErrorMessage());
                // If the interstitial fails to load, the Unity video placement is shown instead.
                // This happens only when bannerFlag is exactly "on" and Unity reports the
                // placement ready; otherwise the failure is only logged.
                if (SplashActivity.bannerFlag.equals("on")) {
                    if (UnityAds.isReady(unityPlacementId)) {
                        UnityAds.show(PlayerActivity.this, unityPlacementId);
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


        PlayerActivity.currentActivity = this;
        Bundle extras = getIntent().getExtras();
        // Position order: intent extras win, then the saved state, then 1. If extras exist but
        // lack "position", getInt returns 0. For example, an intent carrying only other extras
        // opens item 0, not 1.
        if(extras != null){
            itemPosition =  extras.getInt("position");
        } else if (savedInstanceState != null){
            itemPosition = savedInstanceState.getInt("position");
        } else {
            itemPosition = 1;
        }

        titleView = findViewById(R.id.txtjudul);
        descriptionView = findViewById(R.id.txtdes);
        favoritesStore = new FavoritesStore();
        WebView myWebView = findViewById(R.id.webview);
        // Shows the bundled dmca.html asset in the WebView below the player.
        myWebView.loadUrl("file:///android_asset/dmca.html");
        favoriteIcon = findViewById(R.id.cekfav);

        // The drawable and the tag are set together because the click handler decides by the tag
        // alone. Each category checks favorites against its own catalog list at itemPosition.
        if(MenuActivity.selectedPosition == 1){
            if (isFavorite(ChannelCatalog.items.get(itemPosition)) ){
                favoriteIcon.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                favoriteIcon.setTag("red");
            } else {
                favoriteIcon.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                favoriteIcon.setTag("gray");
            }
        } else if(MenuActivity.selectedPosition == 2){
            if (isFavorite(MovieCatalog.items.get(itemPosition)) ){
                favoriteIcon.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                favoriteIcon.setTag("red");
            } else {
                favoriteIcon.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                favoriteIcon.setTag("gray");
            }
        } else if(MenuActivity.selectedPosition == 3){
            if (isFavorite(ShowCatalog.items.get(itemPosition)) ){
                favoriteIcon.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                favoriteIcon.setTag("red");
            } else {
                favoriteIcon.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                favoriteIcon.setTag("gray");
            }
        } else if(MenuActivity.selectedPosition == 4){
            if (isFavorite(SportCatalog.items.get(itemPosition)) ){
                favoriteIcon.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                favoriteIcon.setTag("red");
            } else {
                favoriteIcon.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                favoriteIcon.setTag("gray");
            }
        } else if(MenuActivity.selectedPosition == 5){
            throw new NullPointerException();
        }

        // A "gray" tag (compared ignoring case) adds the current item and turns the icon red. Any
        // other tag removes the item and turns it gray. The store is updated before the icon, so
        // the icon shows the new stored state.
        favoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(favoriteIcon.getTag().toString().equalsIgnoreCase("gray")){

                    if(MenuActivity.selectedPosition == 1){
                        favoritesStore.add(PlayerActivity.this,ChannelCatalog.items.get(itemPosition));
                        favoriteIcon.setTag("red");
                        favoriteIcon.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    } else if(MenuActivity.selectedPosition == 2){
                        favoritesStore.add(PlayerActivity.this,MovieCatalog.items.get(itemPosition));
                        favoriteIcon.setTag("red");
                        favoriteIcon.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    } else if(MenuActivity.selectedPosition == 3){
                        favoritesStore.add(PlayerActivity.this, ShowCatalog.items.get(itemPosition));
                        favoriteIcon.setTag("red");
                        favoriteIcon.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    } else if(MenuActivity.selectedPosition == 4){
                        favoritesStore.add(PlayerActivity.this, SportCatalog.items.get(itemPosition));
                        favoriteIcon.setTag("red");
                        favoriteIcon.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    } else if(MenuActivity.selectedPosition == 5){
                        throw new NullPointerException();
                    }

                } else {

                    if(MenuActivity.selectedPosition == 1){
                        favoritesStore.remove(PlayerActivity.this,ChannelCatalog.items.get(itemPosition));
                        favoriteIcon.setTag("gray");
                        favoriteIcon.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                    } else if(MenuActivity.selectedPosition == 2){
                        favoritesStore.remove(PlayerActivity.this,MovieCatalog.items.get(itemPosition));
                        favoriteIcon.setTag("gray");
                        favoriteIcon.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                    } else if(MenuActivity.selectedPosition == 3){
                        favoritesStore.remove(PlayerActivity.this, ShowCatalog.items.get(itemPosition));
                        favoriteIcon.setTag("gray");
                        favoriteIcon.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                    } else if(MenuActivity.selectedPosition == 4){
                        favoritesStore.remove(PlayerActivity.this, SportCatalog.items.get(itemPosition));
                        favoriteIcon.setTag("gray");
                        favoriteIcon.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                    } else if(MenuActivity.selectedPosition == 5){
                        throw new NullPointerException();
                    }
                }
            }

        });

        // For category 3 the player reads ShowCatalog.playbackItems, while the favorite check and
        // toggle above use ShowCatalog.items at the same index.
        exoPlayerView = findViewById(R.id.andExoPlayerView);
        if(MenuActivity.selectedPosition == 1){
            exoPlayerView.setSource(ChannelCatalog.items.get(itemPosition).url);
            descriptionView.setText(ChannelCatalog.items.get(itemPosition).description);
            titleView.setText(ChannelCatalog.items.get(itemPosition).title);
        } else if(MenuActivity.selectedPosition == 2){
            exoPlayerView.setSource(MovieCatalog.items.get(itemPosition).url);
            descriptionView.setText(MovieCatalog.items.get(itemPosition).description);
            titleView.setText(MovieCatalog.items.get(itemPosition).title);
        } else if(MenuActivity.selectedPosition == 3){
            exoPlayerView.setSource(ShowCatalog.playbackItems.get(itemPosition).url);
            descriptionView.setText(ShowCatalog.playbackItems.get(itemPosition).description);
            titleView.setText(ShowCatalog.playbackItems.get(itemPosition).title);
        } else if(MenuActivity.selectedPosition == 4){
            exoPlayerView.setSource(SportCatalog.items.get(itemPosition).url);
            descriptionView.setText(SportCatalog.items.get(itemPosition).description);
            titleView.setText(SportCatalog.items.get(itemPosition).title);
        } else if(MenuActivity.selectedPosition == 5){
            throw new NullPointerException();
        }



    }

    /**
     * Only results carrying this code are handled in onActivityResult.
     */
    public int requestCode = 129;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and RESULT_OK must match. Any other result is ignored and the
        // current source keeps playing.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            Uri uri = data.getData();

            try {
                // PathUtil turns the returned Uri into a file path for the player. If it throws
                // URISyntaxException, a toast shows the message and the previous source is left in
                // place.
                String path = PathUtil.getPath(this, uri);
                exoPlayerView.setSource(path);

            } catch (URISyntaxException e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // BackNavigation.onBack runs first, then finish closes this screen instead of the default
        // back handling.
        BackNavigation.onBack();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors onCreate: unregisters the Unity listener and destroys the banner created there.
        UnityAds.removeListener(unityAdsListener);
        bannerAd.destroy();
    }

    /**
     * Checks favorites with a linear scan using FavoriteItem.equals. It reloads the list from
     * favoritesStore on each call and returns false when the store gives null or an empty list.
     */
    public boolean isFavorite(FavoriteItem source) {
        List<FavoriteItem> favoritesList = favoritesStore.getFavorites(this);
        if (favoritesList != null) {
            for (FavoriteItem item : favoritesList) {
                if (item.equals(source)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every callback is empty; the class exists only to be registered and unregistered with
     * UnityAds.
     */
    public class PlayerUnityAdsListener implements IUnityAdsListener {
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
