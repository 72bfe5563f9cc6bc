package com.zalbemex.tvindonesia2.listener;

import android.app.Activity;

public class ShowsErrorListener extends LoadErrorListener {

    public ShowsErrorListener(Activity activity) {
        super(activity);
    }
}
