/*
 * Converts a Uri to a filesystem path by its scheme, using no state between calls. A content Uri
 * takes one provider query, and every case that yields no path ends in the same checked exception.
 */
package util.file.uri.path;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * Turns a picked file's Uri into a path the player can open.
 */
public class PathUtil {

    /**
     * A file Uri gives its path, a content Uri the _data column of its row; any other Uri throws.
     */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        // Scheme checks ignore case, and a Uri with no scheme fails both checks and reaches the
        // throw.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A null cursor or an empty one falls through to the throw below; a row without the
            // _data column instead throws IllegalArgumentException from getColumnIndexOrThrow.
            Cursor cursor = context.getContentResolver().query(uri, new String[] {"_data"}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    }
                } finally {
                    // Closed in finally so the cursor is released whether a path is returned or
                    // not.
                    cursor.close();
                }
            }
        }
        throw new URISyntaxException(uri.toString(), "No file path for this Uri");
    }
}
