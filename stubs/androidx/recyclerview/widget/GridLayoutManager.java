package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for the androidx GridLayoutManager: the items in one column, whatever the span count.
 */
public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(1, false);
    }
}
