/*
 * Response listener that reads the data file's "more" array into MoreItem name and link pairs on
 * menu.moreItems, then sets a MoreAdapter on the more tab's list.
 */
package com.zalbemex.tvindonesia2.listener;

import android.app.ProgressDialog;

import com.zalbemex.tvindonesia2.adapter.MoreAdapter;
import com.zalbemex.tvindonesia2.model.MoreItem;
import com.zalbemex.tvindonesia2.ui.MenuActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the menu's more tab with the links.
 */
public class SportsLoadListener extends LoadListener {
    private final MenuActivity menu;

    public SportsLoadListener(MenuActivity menu, ProgressDialog dialog) {
        super(dialog);
        this.menu = menu;
    }

    @Override
    void load(JSONObject data) throws JSONException {
        JSONArray more = data.getJSONArray("more");
        for (int i = 0; i < more.length(); i++) {
            JSONObject item = more.getJSONObject(i);
            // Both keys are required, and a missing one throws. The adapter lines below are then
            // skipped, so the tab shows nothing, though earlier entries stay in moreItems.
            menu.moreItems.add(new MoreItem(item.getString("name"), item.getString("link")));
        }
        menu.moreAdapter = new MoreAdapter(menu.moreItems, menu);
        menu.moreRecycler.setAdapter(menu.moreAdapter);
    }
}
