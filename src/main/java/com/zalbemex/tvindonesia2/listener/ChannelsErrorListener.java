/*
 * Error listener for the menu's channel request; it has no progress dialog, so only the toast
 * appears.
 */
package com.zalbemex.tvindonesia2.listener;

import android.app.Activity;

public class ChannelsErrorListener extends LoadErrorListener {

    public ChannelsErrorListener(Activity activity) {
        super(activity, null);
    }
}
