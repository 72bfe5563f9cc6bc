/*
 * Forwards the category screen's search text to ShowCatalog.filter, which rebuilds the drawn copy
 * from the full item list each time.
 */
package com.zalbemex.tvindonesia2.adapter;

/**
 * The category screen's search: it shows the items whose title contains the text, ignoring case,
 * and all of them for an empty text.
 */
public class ShowCatalogFilter {
    private final ShowCatalog adapter;

    public ShowCatalogFilter(ShowCatalog adapter) {
        this.adapter = adapter;
    }

    public void filter(CharSequence text) {
        adapter.filter(text);
    }
}
