package com.zalbemex.tvindonesia2.listener;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * What the error listeners share: a toast that the data could not be loaded.
 */
class LoadErrorListener implements Response.ErrorListener {
    private final Activity activity;

    LoadErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Failed to load data", Toast.LENGTH_SHORT).show();
    }
}
