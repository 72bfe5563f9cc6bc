/*
 * Base adapter for the four playable lists, each backed by two lists: all, the full set that a
 * search scans, and rows, the list drawn and indexed on tap. A tap records the catalog's number in
 * a static and starts the player with only the row index, so the number tells the player which
 * list that index belongs to.
 */
package com.zalbemex.tvindonesia2.adapter;

import android.app.Activity;
import android.content.Intent;

import com.zalbemex.tvindonesia2.model.FavoriteItem;
import com.zalbemex.tvindonesia2.ui.MenuActivity;
import com.zalbemex.tvindonesia2.ui.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * What the four catalogs share. The rows shown are the list that PlayerActivity reads, so a tap on
 * row p sets the catalog's MenuActivity.selectedPosition and plays row p. filter shows the entries
 * of all whose title contains the text, ignoring case.
 */
public class Catalog extends RowAdapter<FavoriteItem> {
    /**
     * The unfiltered source for filter; in ChannelCatalog and SportCatalog it is the very list
     * passed as rows.
     */
    private final List<FavoriteItem> all;
    /**
     * Catalog number stored on tap: 1 channels, 2 movie search, 3 show items, 4 favorites, as the
     * subclasses pass it.
     */
    private final int selection;

    Catalog(List<FavoriteItem> all, List<FavoriteItem> rows, Activity activity, int selection) {
        super(rows, activity);
        this.all = all;
        this.selection = selection;
    }

    @Override
    CharSequence label(FavoriteItem item) {
        return item.title;
    }

    @Override
    Intent open(int position) {
        // This is written before the intent is built, since the intent carries only the index and
        // this static tells which list the index refers to.
        MenuActivity.selectedPosition = selection;
        return new Intent(activity, PlayerActivity.class).putExtra("position", position);
    }

    void filter(CharSequence text) {
        // Query and titles are both lower-cased, so "CINTA" matches a title containing "Cinta"; an
        // empty query is contained in every title and brings all entries back.
        String query = text.toString().toLowerCase();
        // Matches are collected first because rows is cleared below and may be the same list
        // object as all.
        List<FavoriteItem> matches = new ArrayList<>();
        for (FavoriteItem item : all) {
            if (item.title.toLowerCase().contains(query)) {
                matches.add(item);
            }
        }
        // Rows are cleared and refilled in place rather than replaced, because the same list
        // object is also held as a static such as MovieCatalog.items.
        rows.clear();
        rows.addAll(matches);
        // Redraws every row, since the whole content may have changed.
        notifyDataSetChanged();
    }
}
