/*
 * Shows an about page in a web view that has zoom controls and JavaScript on. The page loaded is
 * the address in the about string resource, and the nested client handles the links tapped on it.
 */
package com.zalbemex.tvindonesia2.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalbemex.tvindonesia2.R;

public class AboutActivty extends Activity {
    public WebView wv;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.about);
        this.wv = this.findViewById(R.id.wv);
        WebSettings webSettings = this.wv.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        this.wv.setWebViewClient(new UrlWebViewClient());
        this.wv.loadUrl(this.getString(R.string.about));
    }

    public class UrlWebViewClient extends WebViewClient {
        public UrlWebViewClient() {
        }

        /**
         * This defers to the base WebViewClient, which returns false. Tapped links therefore load
         * inside this web view instead of opening another app.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
