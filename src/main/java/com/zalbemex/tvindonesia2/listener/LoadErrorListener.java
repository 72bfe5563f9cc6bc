/*
 * Volley error listener base used by every screen's data request. It keeps the activity only as
 * the toast's context and the dialog only to close it. Subclasses add nothing but their
 * constructors, passing null when they have no dialog.
 */
package com.zalbemex.tvindonesia2.listener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * What the error listeners share: the dialog they were given, if any, is dismissed, and a toast
 * says that the data could not be loaded.
 */
class LoadErrorListener implements Response.ErrorListener {
    private final Activity activity;
    private final ProgressDialog dialog;

    LoadErrorListener(Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The same toast appears for every VolleyError, whether the cause is no connection, a
        // timeout or an HTTP error status.
        Toast.makeText(activity, "Failed to load data", Toast.LENGTH_SHORT).show();
    }
}
