package com.zalbemex.tvindonesia2.listener;

import android.app.Activity;

public class CategoryErrorListener extends LoadErrorListener {

    public CategoryErrorListener(Activity activity) {
        super(activity);
    }
}
