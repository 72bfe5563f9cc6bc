package com.zalbemex.tvindonesia2.listener;

import android.app.Activity;

public class SportsErrorListener extends LoadErrorListener {

    public SportsErrorListener(Activity activity) {
        super(activity);
    }
}
