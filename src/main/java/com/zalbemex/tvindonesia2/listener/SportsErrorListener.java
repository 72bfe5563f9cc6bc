/*
 * Error listener for the menu's more-tab request; it closes the dialog and shows the shared
 * failure toast.
 */
package com.zalbemex.tvindonesia2.listener;

import android.app.Activity;
import android.app.ProgressDialog;

public class SportsErrorListener extends LoadErrorListener {

    public SportsErrorListener(Activity activity, ProgressDialog dialog) {
        super(activity, dialog);
    }
}
