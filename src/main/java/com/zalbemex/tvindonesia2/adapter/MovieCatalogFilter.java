/*
 * Thin wrapper that forwards search text to MovieCatalog.filter, which rebuilds the shown results
 * from the full movie list on every call.
 */
package com.zalbemex.tvindonesia2.adapter;

/**
 * The menu's movie search: it shows the movies whose title contains the text, ignoring case.
 */
public class MovieCatalogFilter {
    private final MovieCatalog adapter;

    public MovieCatalogFilter(MovieCatalog adapter) {
        this.adapter = adapter;
    }

    public void filter(CharSequence text) {
        adapter.filter(text);
    }
}
