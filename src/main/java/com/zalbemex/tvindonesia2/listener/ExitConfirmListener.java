/*
 * Positive button of the exit dialog: finishAffinity finishes this activity and every activity
 * below it in the current task that shares its affinity.
 */
package com.zalbemex.tvindonesia2.listener;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Yes of the exit dialog: closes the app.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public ExitConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
