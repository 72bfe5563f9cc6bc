/*
 * Error listener for the category screen's request; the toast and the dialog handling both come
 * from LoadErrorListener.
 */
package com.zalbemex.tvindonesia2.listener;

import android.app.Activity;
import android.app.ProgressDialog;

public class CategoryErrorListener extends LoadErrorListener {

    public CategoryErrorListener(Activity activity, ProgressDialog dialog) {
        super(activity, dialog);
    }
}
