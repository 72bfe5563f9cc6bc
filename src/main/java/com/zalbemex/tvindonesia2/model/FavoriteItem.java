/*
 * Value type for playable entries, read from the data file's arrays and written back as JSON for
 * favorites. fromJson and toJson use the same three keys, so a stored favorite reads back equal to
 * the one saved. equals and hashCode compare all three fields, which is how list removal finds a
 * stored favorite.
 */
package com.zalbemex.tvindonesia2.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One playable entry of the data file: a channel, a movie or a show's item. Favorites are stored
 * as these too, so two entries with the same fields are the same favorite.
 */
public class FavoriteItem {
    public String title;
    public String description;
    public String url;

    public FavoriteItem(String title, String description, String url) {
        this.title = title;
        this.description = description;
        this.url = url;
    }

    /**
     * Reads an array of {"title", "description", "url"} objects.
     */
    public static ArrayList<FavoriteItem> fromJson(JSONArray array) throws JSONException {
        ArrayList<FavoriteItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // Title and url are required and throw when absent; description is optional and
            // becomes an empty string when missing.
            items.add(new FavoriteItem(item.getString("title"), item.optString("description"), item.getString("url")));
        }
        return items;
    }

    public JSONObject toJson() throws JSONException {
        // put with a null value leaves the key out, and fromJson requires title and url, so only
        // items with those two set can be read back.
        return new JSONObject().put("title", title).put("description", description).put("url", url);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(o instanceof FavoriteItem)) {
            return false;
        }
        FavoriteItem other = (FavoriteItem) o;
        return Objects.equals(title, other.title) && Objects.equals(description, other.description)
                && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal items always hash alike.
        return Objects.hash(title, description, url);
    }
}
