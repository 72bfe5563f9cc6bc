/*
 * Response listener that reads the "channels" array into the menu's recentItems and sets a
 * ChannelCatalog over that same list on the recent grid. No dialog is passed, so LoadListener
 * dismisses nothing after it.
 */
package com.zalbemex.tvindonesia2.listener;

import com.zalbemex.tvindonesia2.adapter.ChannelCatalog;
import com.zalbemex.tvindonesia2.model.FavoriteItem;
import com.zalbemex.tvindonesia2.ui.MenuActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the menu's recent grid with the channels.
 */
public class ChannelsLoadListener extends LoadListener {
    private final MenuActivity menu;

    public ChannelsLoadListener(MenuActivity menu) {
        super(null);
        this.menu = menu;
    }

    @Override
    void load(JSONObject data) throws JSONException {
        menu.recentItems.addAll(FavoriteItem.fromJson(data.getJSONArray("channels")));
        // The catalog wraps recentItems itself, so ChannelCatalog.items becomes this list.
        menu.listAdapter = new ChannelCatalog(menu.recentItems, menu);
        menu.recentRecycler.setAdapter(menu.listAdapter);
    }
}
