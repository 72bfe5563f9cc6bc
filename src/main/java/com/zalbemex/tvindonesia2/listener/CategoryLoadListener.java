/*
 * Response listener for DetailCategoriAcitvity that picks one show out of the data file and puts a
 * ShowCatalog over its items on the screen's list. It writes straight into the activity's public
 * fields and views, so it must run after the activity has created them.
 */
package com.zalbemex.tvindonesia2.listener;

import android.app.ProgressDialog;

import com.zalbemex.tvindonesia2.adapter.ShowCatalog;
import com.zalbemex.tvindonesia2.model.FavoriteItem;
import com.zalbemex.tvindonesia2.ui.DetailCategoriAcitvity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the category screen with the items of the show at the intent's "position".
 */
public class CategoryLoadListener extends LoadListener {
    private final DetailCategoriAcitvity detail;

    public CategoryLoadListener(DetailCategoriAcitvity detail, ProgressDialog dialog) {
        super(dialog);
        this.detail = detail;
    }

    @Override
    void load(JSONObject data) throws JSONException {
        // Defaults to 0, the first show, when the intent has no "position" extra.
        int position = detail.getIntent().getIntExtra("position", 0);
        // An index outside the array throws JSONException, which LoadListener catches; the screen
        // stays empty, but the dialog is still dismissed.
        JSONObject show = data.getJSONArray("shows").getJSONObject(position);
        detail.categoryList.addAll(FavoriteItem.fromJson(show.getJSONArray("items")));
        detail.adapter = new ShowCatalog(detail.categoryList, detail);
        detail.recentRecycler.setAdapter(detail.adapter);
    }
}
