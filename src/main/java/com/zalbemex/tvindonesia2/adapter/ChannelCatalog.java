/*
 * Catalog of channels with number 1, in which the list searched, the list drawn and the static
 * items are one and the same list object.
 */
package com.zalbemex.tvindonesia2.adapter;

import android.app.Activity;

import com.zalbemex.tvindonesia2.model.FavoriteItem;

import java.util.List;

/**
 * The channels of the menu's recent grid; items holds its rows.
 */
public class ChannelCatalog extends Catalog {
    public static List<FavoriteItem> items;

    public ChannelCatalog(List<FavoriteItem> channels, Activity activity) {
        super(channels, items = channels, activity, 1);
    }
}
