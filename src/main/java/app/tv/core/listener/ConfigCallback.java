/*
 * Receives the body from ConfigLoadTask on the main thread and copies values from it into
 * SplashActivity's static fields. Parsing happens once per body, and each field is assigned from
 * its own key with the current value as the fallback.
 */
package app.tv.core.listener;

import com.zalbemex.tvindonesia2.ui.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets SplashActivity's settings from the "config" object of the data file. A key that is missing,
 * or a file that failed to load, keeps the setting as it was.
 */
public class ConfigCallback {

    public ConfigCallback(SplashActivity splash) {
    }

    public void onLoaded(String body) {
        // Null is what ConfigLoadTask passes after a failed download.
        if (body == null) {
            return;
        }
        try {
            // This throws if the body is not JSON or has no "config" object; because it runs
            // before any assignment, the catch then leaves every field unchanged.
            JSONObject config = new JSONObject(body).getJSONObject("config");
            // optString stores a number or boolean value in its string form.
            SplashActivity.bannerPlacementId = config.optString("bannerPlacementId", SplashActivity.bannerPlacementId);
            SplashActivity.interstitialPlacementId = config.optString("interstitialPlacementId", SplashActivity.interstitialPlacementId);
            SplashActivity.updateFlag = config.optString("updateFlag", SplashActivity.updateFlag);
            SplashActivity.linkUrl = config.optString("linkUrl", SplashActivity.linkUrl);
            SplashActivity.rateMessage = config.optString("rateMessage", SplashActivity.rateMessage);
            SplashActivity.rateFlag = config.optString("rateFlag", SplashActivity.rateFlag);
            SplashActivity.bannerFlag = config.optString("bannerFlag", SplashActivity.bannerFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
