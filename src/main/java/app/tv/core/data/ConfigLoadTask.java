/*
 * Downloads the app's JSON settings file off the main thread and passes its text to a
 * ConfigCallback on the main thread. doInBackground reads the whole response into memory, and
 * onPostExecute hands it over once, after the read has ended. Any I/O failure becomes null rather
 * than an exception, so the callback handles success and failure on the same path.
 */
package app.tv.core.data;

import android.os.AsyncTask;

import app.tv.core.listener.ConfigCallback;

import com.zalbemex.tvindonesia2.ui.SplashActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the data file at SplashActivity.jsonUrl in the background and hands its body to the
 * callback on the main thread; a failed fetch hands it null.
 */
public class ConfigLoadTask extends AsyncTask<Void, Void, String> {
    private final ConfigCallback callback;

    public ConfigLoadTask(ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(SplashActivity.jsonUrl).openConnection();
            // The stream is closed by try-with-resources before finally disconnects.
            // getInputStream throws for an error status such as 404, which lands in the catch
            // below and yields null.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Reads 8 KB at a time until read returns -1 at end of stream, copying only the n
                // bytes actually read each round.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // Decodes the bytes as UTF-8 whatever charset the server declares.
                return body.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // The stack trace is only logged; returning null makes the callback skip the update,
            // so the earlier settings stay.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String body) {
        callback.onLoaded(body);
    }
}
