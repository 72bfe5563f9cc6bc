package com.zalbemex.tvindonesia2.listener;

import android.app.Activity;

public class MoviesErrorListener extends LoadErrorListener {

    public MoviesErrorListener(Activity activity) {
        super(activity);
    }
}
