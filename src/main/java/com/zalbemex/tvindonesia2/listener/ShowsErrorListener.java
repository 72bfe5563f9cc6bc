/*
 * Error listener for the menu's show request; it closes the dialog and shows the shared failure
 * toast.
 */
package com.zalbemex.tvindonesia2.listener;

import android.app.Activity;
import android.app.ProgressDialog;

public class ShowsErrorListener extends LoadErrorListener {

    public ShowsErrorListener(Activity activity, ProgressDialog dialog) {
        super(activity, dialog);
    }
}
