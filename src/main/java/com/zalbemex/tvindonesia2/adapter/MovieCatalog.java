/*
 * Catalog for movie search results with number 2. The full movie list is what filter scans, while
 * the static items list is what is drawn, and it stays empty until a filter fills it.
 */
package com.zalbemex.tvindonesia2.adapter;

import android.app.Activity;

import com.zalbemex.tvindonesia2.model.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu's search results: searchList holds all movies, items the ones the search shows.
 */
public class MovieCatalog extends Catalog {
    public static List<FavoriteItem> searchList = new ArrayList<>();
    /**
     * This is the same object the adapter draws and filter refills in place.
     */
    public static List<FavoriteItem> items = new ArrayList<>();

    public MovieCatalog(List<FavoriteItem> movies, Activity activity) {
        super(movies, items, activity, 2);
    }
}
