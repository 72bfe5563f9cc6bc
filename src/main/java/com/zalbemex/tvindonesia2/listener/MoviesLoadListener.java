/*
 * Response listener for the movie list. It sets no adapter and only refills the static searchList
 * that MovieCatalog scans when a search runs.
 */
package com.zalbemex.tvindonesia2.listener;

import android.app.ProgressDialog;

import com.zalbemex.tvindonesia2.adapter.MovieCatalog;
import com.zalbemex.tvindonesia2.model.FavoriteItem;
import com.zalbemex.tvindonesia2.ui.MenuActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts the movies in MovieCatalog.searchList, in place of what was there, for the menu's search.
 */
public class MoviesLoadListener extends LoadListener {

    public MoviesLoadListener(MenuActivity menu, ProgressDialog dialog) {
        super(dialog);
    }

    @Override
    void load(JSONObject data) throws JSONException {
        // Clearing first keeps a repeated load from doubling the entries, and the list object
        // itself stays the same, so anything holding it sees the new contents.
        MovieCatalog.searchList.clear();
        MovieCatalog.searchList.addAll(FavoriteItem.fromJson(data.getJSONArray("movies")));
    }
}
