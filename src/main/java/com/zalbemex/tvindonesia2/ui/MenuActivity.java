/*
 * Runs a screen with three tabs that switch between recent, favourite and more lists. A search box
 * swaps the recent grid for a filtered search list, and a menu item reveals a bundled privacy
 * page. onCreate starts the ad SDKs, then loads stored favorites into SportCatalog.favoriteList
 * before building the favourites adapter on that list. It then binds the views and tab clicks and,
 * when a network is up, sends four GETs of SplashActivity.jsonUrl whose listeners receive this
 * activity. onResume resets the screen to the recent tab every time it comes to the front.
 */
package com.zalbemex.tvindonesia2.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.zalbemex.tvindonesia2.R;
import com.zalbemex.tvindonesia2.adapter.CategoryAdapter;
import com.zalbemex.tvindonesia2.adapter.ChannelCatalog;
import com.zalbemex.tvindonesia2.adapter.MoreAdapter;
import com.zalbemex.tvindonesia2.adapter.MovieCatalog;
import com.zalbemex.tvindonesia2.adapter.MovieCatalogFilter;
import com.zalbemex.tvindonesia2.adapter.SportCatalog;
import com.zalbemex.tvindonesia2.data.FavoritesStore;
import com.zalbemex.tvindonesia2.listener.ChannelsErrorListener;
import com.zalbemex.tvindonesia2.listener.ChannelsLoadListener;
import com.zalbemex.tvindonesia2.listener.ExitCancelListener;
import com.zalbemex.tvindonesia2.listener.ExitConfirmListener;
import com.zalbemex.tvindonesia2.listener.MoviesErrorListener;
import com.zalbemex.tvindonesia2.listener.MoviesLoadListener;
import com.zalbemex.tvindonesia2.listener.ShowsErrorListener;
import com.zalbemex.tvindonesia2.listener.ShowsLoadListener;
import com.zalbemex.tvindonesia2.listener.SportsErrorListener;
import com.zalbemex.tvindonesia2.listener.SportsLoadListener;
import com.zalbemex.tvindonesia2.model.CategoryItem;
import com.zalbemex.tvindonesia2.model.FavoriteItem;
import com.zalbemex.tvindonesia2.model.MoreItem;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MenuActivity extends AppCompatActivity {
    /**
     * These are static, so code outside this activity can reach the favourites adapter and list
     * through the class. Each onCreate replaces both.
     */
    public static SportCatalog favAdapter;
    public static RecyclerView favRecycler;
    /**
     * Starts at 0, and nothing in this class writes it.
     */
    public static int selectedPosition = 0;
    /**
     * Static and replaced on each onCreate. The dismiss listener reloads it through the class
     * name, and onDestroy destroys whichever ad the field holds at that time.
     */
    public static InterstitialAd interstitialAd;
    public LinearLayout favTab;
    public LinearLayout recentTab;
    public LinearLayout moreTab;
    public TextView recentLabel;
    public TextView favLabel;
    public TextView moreLabel;
    public ImageView recentIcon;
    public ImageView favIcon;
    public ImageView moreIcon;
    public RecyclerView recentRecycler;
    public RecyclerView moreRecycler;
    public AdView bannerAdView;
    public List<MoreItem> moreItems;
    public List<FavoriteItem> recentItems;
    public MoreAdapter moreAdapter;
    public RecyclerView searchRecycler;
    public MovieCatalog searchAdapter;
    public ChannelCatalog listAdapter;
    public FavoritesStore repository;
    public WebView privacyView;
    public ArrayList<FavoriteItem> searchItems;
    public RecyclerView categoryRecycler;
    public CategoryAdapter categoryAdapter;
    public ArrayList<CategoryItem> categories;
    /**
     * The game id goes to UnityAds.initialize. The "video" placement is the one the interstitial
     * error fallback checks and shows.
     */
    public String unityGameId = "UNITY_GAME_ID";
    public String unityPlacementId = "video";
    /**
     * The same object is added in onCreate and removed in onDestroy.
     */
    public IUnityAdsListener unityAdsListener = new UnityAdsListener();

    // Allocates a list that nothing keeps.
    static {
        new ArrayList<>();
    }

    /**
     * Back asks before leaving, and the Yes and No listeners both receive this activity.
     * super.onBackPressed is not called, so the screen stays open unless a listener closes it.
     * setCancelable(true) lets the back key dismiss the dialog without calling either listener.
     */
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Exit App");
        builder.setMessage("Do you want to exit?");
        builder.setPositiveButton("Yes", new ExitConfirmListener(this));
        builder.setNegativeButton("No", new ExitCancelListener(this));
        builder.create().show();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_menu);
        UnityAds.addListener(this.unityAdsListener);
        UnityAds.initialize(this, this.unityGameId);
        LinearLayout adContainer = this.findViewById(R.id.banner_container);
        // The banner uses SplashActivity's placement id in a 50 dp high slot, added to
        // banner_container before it loads.
        this.bannerAdView = new AdView(this, SplashActivity.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(this.bannerAdView);
        // All callbacks are empty, so a failed banner leaves the slot blank and nothing retries.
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

            // Reloads after each dismissal so a fresh ad is ready for the next show, using the
            // same static ad object.
            public void onInterstitialDismissed(Ad ad) {
                Log.e("TEST123", "Interstitial ad dismissed.");
                MenuActivity.interstitialAd.loadAd();
            }

            // Falls back to a Unity video only when SplashActivity.bannerFlag equals "on" and the
            // "video" placement is ready. In every other case the failure is just logged.
            public void onError(Ad ad, AdError adError) {
                Log.e("TEST123", "Interstitial ad failed to load: " + adError.getErrorMessage());
                if (SplashActivity.bannerFlag.equals("on")) {
                    if (UnityAds.isReady(MenuActivity.this.unityPlacementId)) {
                        UnityAds.show(MenuActivity.this, MenuActivity.this.unityPlacementId);
                    }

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
        // The position extra is read but not stored.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null) {
            bundle.getInt("position2");
        } else if(savedInstanceState != null) {
            savedInstanceState.getInt("position2");
        }

        // This must come before favAdapter is built below. The adapter is constructed on
        // SportCatalog.favoriteList, so loading the saved favorites later would bind it to
        // whatever list the field held before.
        this.repository = new FavoritesStore();
        SportCatalog.favoriteList = this.repository.getFavorites(this);
        this.privacyView = this.findViewById(R.id.webpri);
        // The privacy page loads once from the app's assets. After that, the tabs, the menu item
        // and onResume only change its visibility.
        this.privacyView.loadUrl("file:///android_asset/privacy.html");

        // The URL constructor throws the checked MalformedURLException, so it must be wrapped. A
        // failure here only prints the stack trace.
        try {
            new URL("https://www.your.com/privacyurl");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        Toolbar topToolBar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(topToolBar);
        this.favTab = this.findViewById(R.id.tbfav);
        this.recentTab = this.findViewById(R.id.tbrecent);
        this.moreTab = this.findViewById(R.id.tbmore);
        this.recentLabel = this.findViewById(R.id.txtrecen);
        this.favLabel = this.findViewById(R.id.txtfav);
        this.moreLabel = this.findViewById(R.id.txtmore);
        this.recentIcon = this.findViewById(R.id.imgrecen);
        this.favIcon = this.findViewById(R.id.imgfav);
        this.moreIcon = this.findViewById(R.id.imgmore);
        this.moreRecycler = this.findViewById(R.id.recmore);
        this.moreRecycler.setHasFixedSize(true);
        // Lays the more list out as a grid of 3 columns.
        GridLayoutManager moreLayoutManager = new GridLayoutManager(this, 3);
        this.moreRecycler.setLayoutManager(moreLayoutManager);
        this.moreItems = new ArrayList();
        favRecycler = this.findViewById(R.id.recfav);
        // Hidden at start; only the favourites tab click shows it.
        favRecycler.setVisibility(View.GONE);
        favRecycler.setHasFixedSize(true);
        LinearLayoutManager favLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        favRecycler.setLayoutManager(favLayoutManager);
        favAdapter = new SportCatalog(SportCatalog.favoriteList, this);
        favRecycler.setAdapter(favAdapter);
        // searchItems starts empty and is not handed to the search adapter. The adapter is built
        // on the static MovieCatalog.searchList instead.
        this.searchItems = new ArrayList();
        this.searchRecycler = this.findViewById(R.id.recCari);
        // Hidden until the search box holds non-blank text.
        this.searchRecycler.setVisibility(View.GONE);
        this.searchRecycler.setHasFixedSize(true);
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.searchRecycler.setLayoutManager(searchLayoutManager);
        this.searchAdapter = new MovieCatalog(MovieCatalog.searchList, this);
        this.searchRecycler.setAdapter(this.searchAdapter);
        // Each tab handler hides the other three content views, privacy page included, and shows
        // its own. It paints its label #e74c3c and the other two labels black, and swaps in the
        // red icon for itself and black icons for the rest. The handlers read recentRecycler only
        // when clicked, so its assignment further down in onCreate is fine: no click can arrive
        // before onCreate returns.
        this.favTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuActivity.this.privacyView.setVisibility(View.GONE);
                MenuActivity.this.recentRecycler.setVisibility(View.GONE);
                MenuActivity.this.moreRecycler.setVisibility(View.GONE);
                MenuActivity.favRecycler.setVisibility(View.VISIBLE);
                MenuActivity.this.recentLabel.setTextColor(Color.parseColor("#000000"));
                MenuActivity.this.moreLabel.setTextColor(Color.parseColor("#000000"));
                MenuActivity.this.favLabel.setTextColor(Color.parseColor("#e74c3c"));
                MenuActivity.this.recentIcon.setBackgroundResource(R.drawable.ic_watch_later_black_24dp);
                MenuActivity.this.moreIcon.setBackgroundResource(R.drawable.ic_more_black_24dp);
                MenuActivity.this.favIcon.setBackgroundResource(R.drawable.ic_favorite_red_24dp);
            }
        });
        // Same pattern as the favourites tab, with the recent grid as the view shown and the
        // watch-later icon turned red.
        this.recentTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuActivity.this.privacyView.setVisibility(View.GONE);
                MenuActivity.favRecycler.setVisibility(View.GONE);
                MenuActivity.this.moreRecycler.setVisibility(View.GONE);
                MenuActivity.this.recentRecycler.setVisibility(View.VISIBLE);
                MenuActivity.this.recentLabel.setTextColor(Color.parseColor("#e74c3c"));
                MenuActivity.this.favLabel.setTextColor(Color.parseColor("#000000"));
                MenuActivity.this.moreLabel.setTextColor(Color.parseColor("#000000"));
                MenuActivity.this.recentIcon.setBackgroundResource(R.drawable.ic_watch_later_red_24dp);
                MenuActivity.this.favIcon.setBackgroundResource(R.drawable.ic_favorite_black_24dp);
                MenuActivity.this.moreIcon.setBackgroundResource(R.drawable.ic_more_black_24dp);
            }
        });
        // Same pattern again, with the three-column more grid shown and the more icon turned red.
        this.moreTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuActivity.this.privacyView.setVisibility(View.GONE);
                MenuActivity.favRecycler.setVisibility(View.GONE);
                MenuActivity.this.recentRecycler.setVisibility(View.GONE);
                MenuActivity.this.moreRecycler.setVisibility(View.VISIBLE);
                MenuActivity.this.recentLabel.setTextColor(Color.parseColor("#000000"));
                MenuActivity.this.favLabel.setTextColor(Color.parseColor("#000000"));
                MenuActivity.this.moreLabel.setTextColor(Color.parseColor("#e74c3c"));
                MenuActivity.this.recentIcon.setBackgroundResource(R.drawable.ic_watch_later_black_24dp);
                MenuActivity.this.favIcon.setBackgroundResource(R.drawable.ic_favorite_black_24dp);
                MenuActivity.this.moreIcon.setBackgroundResource(R.drawable.ic_more_red_24dp);
            }
        });
        // Visible at start, which matches the recent tab state that onResume applies right after.
        this.recentRecycler = this.findViewById(R.id.recrecent);
        this.recentRecycler.setVisibility(View.VISIBLE);
        this.recentRecycler.setHasFixedSize(true);
        // Also lays out 3 columns, like the more grid.
        GridLayoutManager recentLayoutManager = new GridLayoutManager(this, 3);
        this.recentRecycler.setLayoutManager(recentLayoutManager);
        this.recentItems = new ArrayList();
        this.categoryRecycler = this.findViewById(R.id.recCategori);
        this.categoryRecycler.setHasFixedSize(true);
        // A horizontal strip. categories starts empty on each onCreate.
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.categoryRecycler.setLayoutManager(categoryLayoutManager);
        this.categories = new ArrayList();
        ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null with no network, so the null check must come first. When
        // offline, none of the four requests is sent, no dialog appears, and nothing retries
        // later.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
        if(isConnected) {
            // All four requests fetch the same JSON, each with its own listener pair. The channels
            // load has no dialog. Movies, shows and sports each get their own, so up to three
            // dialogs stack, each passed to its load and error listeners.
            JsonObjectRequest channelsRequest = new JsonObjectRequest(Request.Method.GET, SplashActivity.jsonUrl, new ChannelsLoadListener(this), new ChannelsErrorListener(this));
            // Each request gets its own queue from Volley.newRequestQueue, so the four run
            // independently and their responses can arrive in any order.
            Volley.newRequestQueue(this).add(channelsRequest);
            ProgressDialog moviesDialog = new ProgressDialog(this);
            moviesDialog.setMessage("Loading...");
            moviesDialog.show();
            JsonObjectRequest moviesRequest = new JsonObjectRequest(Request.Method.GET, SplashActivity.jsonUrl, new MoviesLoadListener(this, moviesDialog), new MoviesErrorListener(this, moviesDialog));
            Volley.newRequestQueue(this).add(moviesRequest);
            ProgressDialog showsDialog = new ProgressDialog(this);
            showsDialog.setMessage("Loading...");
            showsDialog.show();
            JsonObjectRequest showsRequest = new JsonObjectRequest(Request.Method.GET, SplashActivity.jsonUrl, new ShowsLoadListener(this, showsDialog), new ShowsErrorListener(this, showsDialog));
            Volley.newRequestQueue(this).add(showsRequest);
            ProgressDialog sportsDialog = new ProgressDialog(this);
            sportsDialog.setMessage("Loading...");
            sportsDialog.show();
            JsonObjectRequest sportsRequest = new JsonObjectRequest(Request.Method.GET, SplashActivity.jsonUrl, new SportsLoadListener(this, sportsDialog), new SportsErrorListener(this, sportsDialog));
            Volley.newRequestQueue(this).add(sportsRequest);
        }

        EditText searchText = this.findViewById(R.id.edt_search_text);
        searchText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Whitespace-only text counts as empty. For example, "   " trims to length 0, so the
            // recent grid comes back and the search list hides without a filter call, leaving the
            // search adapter with its last result. This shows the recent grid even when another
            // tab was selected. Other text hides the recent grid and goes to the filter untrimmed.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().trim().length() == 0) {
                    MenuActivity.this.recentRecycler.setVisibility(View.VISIBLE);
                    MenuActivity.this.searchRecycler.setVisibility(View.GONE);
                } else {
                    MenuActivity.this.recentRecycler.setVisibility(View.GONE);
                    MenuActivity.this.searchRecycler.setVisibility(View.VISIBLE);
                    // Each keystroke wraps searchAdapter in a new MovieCatalogFilter.
                    new MovieCatalogFilter(MenuActivity.this.searchAdapter).filter(s);
                }

            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Inflates menu_main, the resource DetailCategoriAcitvity also uses. Returning true makes the
     * menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * The privacy item shows the web view and paints all three tab labels and icons black, so no
     * tab looks selected. It returns true to mark the item handled, and any other item goes to the
     * superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.menu_privacy) {
            this.privacyView.setVisibility(View.VISIBLE);
            this.recentLabel.setTextColor(Color.parseColor("#000000"));
            this.favLabel.setTextColor(Color.parseColor("#000000"));
            this.moreLabel.setTextColor(Color.parseColor("#000000"));
            this.recentIcon.setBackgroundResource(R.drawable.ic_watch_later_black_24dp);
            this.favIcon.setBackgroundResource(R.drawable.ic_favorite_black_24dp);
            this.moreIcon.setBackgroundResource(R.drawable.ic_more_black_24dp);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs after onCreate and each time the screen returns to the front. The recent grid is
     * therefore shown and its tab marked red every time, whichever tab or privacy page was showing
     * before.
     */
    public void onResume() {
        super.onResume();
        favRecycler.setVisibility(View.GONE);
        this.recentRecycler.setVisibility(View.VISIBLE);
        this.privacyView.setVisibility(View.GONE);
        this.moreRecycler.setVisibility(View.GONE);
        this.recentLabel.setTextColor(Color.parseColor("#e74c3c"));
        this.favLabel.setTextColor(Color.parseColor("#000000"));
        this.moreLabel.setTextColor(Color.parseColor("#000000"));
        this.recentIcon.setBackgroundResource(R.drawable.ic_watch_later_red_24dp);
        this.favIcon.setBackgroundResource(R.drawable.ic_favorite_black_24dp);
        this.moreIcon.setBackgroundResource(R.drawable.ic_more_black_24dp);
    }

    /**
     * Unregisters the Unity listener and releases both ads. interstitialAd is static, so this
     * destroys the ad made by the most recent onCreate.
     */
    public void onDestroy() {
        super.onDestroy();
        UnityAds.removeListener(this.unityAdsListener);
        this.bannerAdView.destroy();
        interstitialAd.destroy();
    }

    /**
     * All four callbacks are empty. The object exists so UnityAds has a listener to add in
     * onCreate and remove in onDestroy.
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
