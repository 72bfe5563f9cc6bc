/*
 * Error listener for the menu's movie request; it closes the dialog and shows the shared failure
 * toast.
 */
package com.zalbemex.tvindonesia2.listener;

import android.app.Activity;
import android.app.ProgressDialog;

public class MoviesErrorListener extends LoadErrorListener {

    public MoviesErrorListener(Activity activity, ProgressDialog dialog) {
        super(activity, dialog);
    }
}
