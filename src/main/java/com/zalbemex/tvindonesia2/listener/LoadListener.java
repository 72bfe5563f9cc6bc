/*
 * Volley success listener base: onResponse calls the subclass's load with the parsed data file,
 * then closes the progress dialog if there is one.
 */
package com.zalbemex.tvindonesia2.listener;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the load listeners share: each fills its list from its part of the data file, then the
 * dialog it was given, if any, is dismissed.
 */
abstract class LoadListener implements Response.Listener<JSONObject> {
    private final ProgressDialog dialog;

    LoadListener(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    abstract void load(JSONObject data) throws JSONException;

    @Override
    public void onResponse(JSONObject data) {
        try {
            load(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
