/*
 * Adapter for the more tab: each MoreItem's name is the row label, and a tap starts an ACTION_VIEW
 * intent on that item's link.
 */
package com.zalbemex.tvindonesia2.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalbemex.tvindonesia2.model.MoreItem;

import java.util.List;

/**
 * The menu's more tab: a tap opens the item's link.
 */
public class MoreAdapter extends RowAdapter<MoreItem> {

    public MoreAdapter(List<MoreItem> moreItems, Activity activity) {
        super(moreItems, activity);
    }

    @Override
    CharSequence label(MoreItem item) {
        return item.name;
    }

    @Override
    Intent open(int position) {
        // No component is set, so the system picks whichever app handles the link's scheme; the
        // link string is parsed as it is.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(rows.get(position).link));
    }
}
