/*
 * Catalog for one show's items with number 3. The rows drawn are a new copy of the passed items,
 * and both statics refer to that copy, so filtering rewrites the copy while the passed list stays
 * complete.
 */
package com.zalbemex.tvindonesia2.adapter;

import android.app.Activity;

import com.zalbemex.tvindonesia2.model.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One show's items on the category screen. items and playbackItems hold the rows shown: the player
 * plays from one and keeps favorites from the other.
 */
public class ShowCatalog extends Catalog {
    public static List<FavoriteItem> items;
    public static List<FavoriteItem> playbackItems;

    public ShowCatalog(List<FavoriteItem> showItems, Activity activity) {
        super(showItems, items = playbackItems = new ArrayList<>(showItems), activity, 3);
    }
}
