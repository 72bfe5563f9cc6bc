/*
 * Response listener that turns each entry of the "shows" array into a CategoryItem holding only
 * its name, then sets a CategoryAdapter over menu.categories on the strip. A name's index in this
 * list is the index CategoryLoadListener later uses to read that show's items.
 */
package com.zalbemex.tvindonesia2.listener;

import android.app.ProgressDialog;

import com.zalbemex.tvindonesia2.adapter.CategoryAdapter;
import com.zalbemex.tvindonesia2.model.CategoryItem;
import com.zalbemex.tvindonesia2.ui.MenuActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the menu's category strip with the names of the shows.
 */
public class ShowsLoadListener extends LoadListener {
    private final MenuActivity menu;

    public ShowsLoadListener(MenuActivity menu, ProgressDialog dialog) {
        super(dialog);
        this.menu = menu;
    }

    @Override
    void load(JSONObject data) throws JSONException {
        JSONArray shows = data.getJSONArray("shows");
        // getString throws when a show has no "name", which stops the loop. Shows added before
        // that entry stay in the list, but no adapter is set.
        for (int i = 0; i < shows.length(); i++) {
            menu.categories.add(new CategoryItem(shows.getJSONObject(i).getString("name")));
        }
        menu.categoryAdapter = new CategoryAdapter(menu.categories, menu);
        menu.categoryRecycler.setAdapter(menu.categoryAdapter);
    }
}
