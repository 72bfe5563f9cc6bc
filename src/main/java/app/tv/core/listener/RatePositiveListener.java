/*
 * Click handler for the rate prompt's accept button that builds a VIEW intent for the store page
 * of this app's own package.
 */
package app.tv.core.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * RATE NOW of the rate dialog: opens the app's page in the store.
 */
public class RatePositiveListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public RatePositiveListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The Uri is built from the running package name, so it follows whatever application id
        // the app is built with.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
