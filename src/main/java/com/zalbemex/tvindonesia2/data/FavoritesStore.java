/*
 * Persists favorites in a private SharedPreferences file as one JSON string and mirrors every
 * change into memory. Each add or remove reads the whole stored list, edits it and writes it all
 * back through save. save then replaces the contents of SportCatalog.favoriteList and refreshes
 * MenuActivity.favAdapter if one exists. Nothing is cached between calls, so every read comes from
 * the preferences.
 */
package com.zalbemex.tvindonesia2.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalbemex.tvindonesia2.adapter.SportCatalog;
import com.zalbemex.tvindonesia2.model.FavoriteItem;
import com.zalbemex.tvindonesia2.ui.MenuActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Keeps the favorites as one JSON array in SharedPreferences. Each change is also made to
 * SportCatalog.favoriteList, and the menu's favorites tab is told of it.
 */
public class FavoritesStore {
    private static final String FAVORITES = "favorites";

    public ArrayList<FavoriteItem> getFavorites(Context context) {
        try {
            // An empty store yields "[]", so the first read returns an empty list; stored text
            // that fails to parse also gives an empty list rather than an error.
            return FavoriteItem.fromJson(new JSONArray(prefs(context).getString(FAVORITES, "[]")));
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void add(Context context, FavoriteItem item) {
        ArrayList<FavoriteItem> favorites = getFavorites(context);
        // Duplicates are not checked, so adding the same entry twice stores it twice.
        favorites.add(item);
        save(context, favorites);
    }

    public void remove(Context context, FavoriteItem item) {
        ArrayList<FavoriteItem> favorites = getFavorites(context);
        // List.remove uses FavoriteItem.equals, so the first entry with equal title, description
        // and url is removed. Removing an item that is not there still rewrites the unchanged
        // list.
        favorites.remove(item);
        save(context, favorites);
    }

    private void save(Context context, ArrayList<FavoriteItem> favorites) {
        JSONArray array = new JSONArray();
        try {
            for (FavoriteItem favorite : favorites) {
                array.put(favorite.toJson());
            }
        } catch (JSONException e) {
            // A toJson failure becomes an unchecked exception before anything is written, so the
            // stored list stays as it was.
            throw new IllegalArgumentException(e);
        }
        // apply writes to disk in the background, but a later read through the same
        // SharedPreferences sees the new value at once.
        prefs(context).edit().putString(FAVORITES, array.toString()).apply();
        // Cleared and refilled rather than reassigned, so adapters holding this list object keep
        // seeing it.
        SportCatalog.favoriteList.clear();
        SportCatalog.favoriteList.addAll(favorites);
        // The static may still be null when no menu has set it; then only the storage and
        // favoriteList change.
        if (MenuActivity.favAdapter != null) {
            MenuActivity.favAdapter.notifyDataSetChanged();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FAVORITES, Context.MODE_PRIVATE);
    }
}
