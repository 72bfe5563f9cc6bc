/*
 * Negative button of the exit dialog: cancel closes the dialog, fires its cancel listener if it
 * has one, and leaves the activity running.
 */
package com.zalbemex.tvindonesia2.listener;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * No of the exit dialog: the app stays open.
 */
public class ExitCancelListener implements DialogInterface.OnClickListener {

    public ExitCancelListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
