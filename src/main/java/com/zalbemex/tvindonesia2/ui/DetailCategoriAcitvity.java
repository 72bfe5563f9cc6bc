/*
 * Shows a vertical list that a search box filters, a bundled privacy page that can take the list's
 * place, a banner ad, and an interstitial ad that falls back to a Unity video when it fails to
 * load. onCreate starts both ad SDKs first, then binds the toolbar, list and web view. When a
 * network is up, it then fetches SplashActivity.jsonUrl, passing this activity and a progress
 * dialog to the load and error listeners. After that, only the search box and the privacy menu
 * item change which of the two views is visible.
 */
package com.zalbemex.tvindonesia2.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.zalbemex.tvindonesia2.adapter.ShowCatalog;
import com.zalbemex.tvindonesia2.adapter.ShowCatalogFilter;
import com.zalbemex.tvindonesia2.listener.CategoryErrorListener;
import com.zalbemex.tvindonesia2.listener.CategoryLoadListener;
import com.zalbemex.tvindonesia2.model.FavoriteItem;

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

import java.util.ArrayList;

public class DetailCategoriAcitvity extends AppCompatActivity {
    /**
     * This field is static, so one interstitial is shared by every instance of this activity and
     * the dismiss listener reaches it through the class. Each onCreate replaces it with a new ad.
     */
    public static InterstitialAd interstitialAd;
    public AdView bannerAdView;
    public ShowCatalog adapter;
    public ArrayList<FavoriteItem> categoryList;
    public RecyclerView recentRecycler;
    public WebView privacyView;
    /**
     * initialize receives the game id. The "video" placement is the only one this class checks or
     * shows, in the interstitial error fallback.
     */
    public String unityGameId = "UNITY_GAME_ID";
    public String unityPlacementId = "video";
    /**
     * Built with the activity so that onCreate adds, and onDestroy removes, this same listener
     * object.
     */
    public IUnityAdsListener unityAdsListener = new UnityAdsListener();

    /**
     * Runs the shared back-press helper, then always finishes, whatever the helper did.
     * super.onBackPressed is not called, so finish alone closes the screen.
     */
    public void onBackPressed() {
        BackPressHelper.handle();
        this.finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_detail_categori);
        UnityAds.addListener(this.unityAdsListener);
        UnityAds.initialize(this, this.unityGameId);
        LinearLayout adContainer = this.findViewById(R.id.banner_container);
        // The banner uses the placement id kept by SplashActivity and a 50 dp high slot. It is
        // added to banner_container before loading starts.
        this.bannerAdView = new AdView(this, SplashActivity.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(this.bannerAdView);
        // Every callback is empty, so a banner that fails to load leaves the container blank and
        // nothing here retries.
        AdListener adListener = new AdListener() {
            public void onError(Ad ad, AdError adError) {
            }

            public void onAdLoaded(Ad ad) {
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        };
        this.bannerAdView.loadAd(this.bannerAdView.buildLoadAdConfig().withAdListener(adListener).build());
        interstitialAd = new InterstitialAd(this, SplashActivity.interstitialPlacementId);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("TEST123", "Interstitial ad displayed.");
            }

            // Loads a fresh ad after each dismissal, so the next show has one ready. The plain
            // loadAd() reuses the same ad object.
            public void onInterstitialDismissed(Ad ad) {
                Log.e("TEST123", "Interstitial ad dismissed.");
                DetailCategoriAcitvity.interstitialAd.loadAd();
            }

            // A failed load is replaced by a Unity video only when SplashActivity.bannerFlag
            // equals "on" and the "video" placement is ready. Otherwise the failure is only
            // logged.
            public void onError(Ad ad, AdError adError) {
                Log.e("TEST123", "Interstitial ad failed to load: " + adError.getErrorMessage());
                if (SplashActivity.bannerFlag.equals("on") && UnityAds.isReady(DetailCategoriAcitvity.this.unityPlacementId)) {
                    UnityAds.show(DetailCategoriAcitvity.this, DetailCategoriAcitvity.this.unityPlacementId);
                }

            }

            public void onAdLoaded(Ad ad) {
                Log.d("TEST123", "Interstitial ad is loaded and ready to be displayed!");
            }

            public void onAdClicked(Ad ad) {
                Log.d("TEST123", "Interstitial ad clicked!");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d("TEST123", "Interstitial ad impression logged!");
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        Toolbar topToolBar = this.findViewById(R.id.toolbar2);
        this.setSupportActionBar(topToolBar);
        this.recentRecycler = this.findViewById(R.id.recrecent);
        this.recentRecycler.setVisibility(View.VISIBLE);
        // setHasFixedSize tells RecyclerView that adapter changes never change the view's own
        // size, which lets it skip relayout on updates.
        this.recentRecycler.setHasFixedSize(true);
        LinearLayoutManager recentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recentRecycler.setLayoutManager(recentLayoutManager);
        this.privacyView = this.findViewById(R.id.webpri);
        // The page comes from the app's assets and is loaded once. After that, only its visibility
        // changes.
        this.privacyView.loadUrl("file:///android_asset/privacy.html");
        this.categoryList = new ArrayList();
        ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no network, so the null check must come
        // first. When offline, no request is sent and no dialog is shown, and nothing retries when
        // the network returns.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
        if(isConnected) {
            // The dialog goes to both listeners; either one dismisses it.
            ProgressDialog pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading...");
            pDialog.show();
            // Both listeners get this activity, so they can reach its public fields such as
            // categoryList and adapter.
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, SplashActivity.jsonUrl, new CategoryLoadListener(this, pDialog), new CategoryErrorListener(this, pDialog));
            // A new request queue is built just for this one request.
            Volley.newRequestQueue(this).add(jsObjRequest);
        }

        EditText searchText = this.findViewById(R.id.edt_search_text);
        searchText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty. For example, "  " trims to length 0, so
                // the filter is reset with "" and the two views keep their visibility. Other text,
                // such as " ab ", hides the privacy page, shows the list and is passed untrimmed.
                if(s.toString().trim().length() == 0) {
                    // adapter is not assigned in this class. Each keystroke wraps whatever value
                    // the field holds at that moment in a new ShowCatalogFilter.
                    new ShowCatalogFilter(DetailCategoriAcitvity.this.adapter).filter("");
                } else {
                    DetailCategoriAcitvity.this.privacyView.setVisibility(View.GONE);
                    DetailCategoriAcitvity.this.recentRecycler.setVisibility(View.VISIBLE);
                    new ShowCatalogFilter(DetailCategoriAcitvity.this.adapter).filter(s);
                }

            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Unregisters the Unity listener, so the SDK stops calling into this finished activity, and
     * releases the banner.
     */
    public void onDestroy() {
        super.onDestroy();
        UnityAds.removeListener(this.unityAdsListener);
        this.bannerAdView.destroy();
    }

    /**
     * Inflates the same menu_main resource that MenuActivity uses. Returning true makes the menu
     * show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The privacy item swaps the list for the web view and returns true to mark the item
        // handled. Any other item goes to the superclass.
        if(id == R.id.menu_privacy) {
            this.privacyView.setVisibility(View.VISIBLE);
            this.recentRecycler.setVisibility(View.GONE);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * All four callbacks are empty. The object gives UnityAds a listener to add in onCreate and
     * remove in onDestroy.
     */
    public class UnityAdsListener implements IUnityAdsListener {
        public UnityAdsListener() {
        }

        public void onUnityAdsReady(String placementId) {
        }

        public void onUnityAdsStart(String placementId) {
        }

        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        }

        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }
    }
}
