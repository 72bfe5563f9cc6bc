/*
 * Adapter for the menu's category strip: each CategoryItem's name is its row label, and a tap
 * starts DetailCategoriAcitvity with the tapped index as "position".
 */
package com.zalbemex.tvindonesia2.adapter;

import android.app.Activity;
import android.content.Intent;

import com.zalbemex.tvindonesia2.model.CategoryItem;
import com.zalbemex.tvindonesia2.ui.DetailCategoriAcitvity;

import java.util.List;

/**
 * The menu's category strip: a tap on a show opens the category screen with its items.
 */
public class CategoryAdapter extends RowAdapter<CategoryItem> {

    public CategoryAdapter(List<CategoryItem> categories, Activity activity) {
        super(categories, activity);
    }

    @Override
    CharSequence label(CategoryItem item) {
        return item.name;
    }

    @Override
    Intent open(int position) {
        // The index is the show's place in the data file's "shows" array, which
        // CategoryLoadListener reads back; the two line up because ShowsLoadListener adds the
        // shows in array order.
        return new Intent(activity, DetailCategoriAcitvity.class).putExtra("position", position);
    }
}
