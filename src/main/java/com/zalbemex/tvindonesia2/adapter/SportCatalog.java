/*
 * Catalog for the favorites tab with number 4, in which the list searched, the list drawn and
 * items are all the one list passed in.
 */
package com.zalbemex.tvindonesia2.adapter;

import android.app.Activity;

import com.zalbemex.tvindonesia2.model.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu's favorites tab: favoriteList holds the favorites, and items is that list.
 */
public class SportCatalog extends Catalog {
    /**
     * FavoritesStore clears and refills this list on every save, so any adapter holding this same
     * list sees the changes after notifyDataSetChanged.
     */
    public static List<FavoriteItem> favoriteList = new ArrayList<>();
    public static List<FavoriteItem> items;

    public SportCatalog(List<FavoriteItem> favorites, Activity activity) {
        super(favorites, items = favorites, activity, 4);
    }
}
