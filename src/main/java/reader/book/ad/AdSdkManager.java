/*
 * Thin wrapper over the ad SDK. init starts it on the application context with this app's id,
 * getAdManager hands out its manager for ad requests, and the personalised-recommendation flag
 * lives in the private ad_sdk preferences.
 */
package reader.book.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import reader.ydyqv.book.App;

/**
 * Starts the ad SDK and keeps the user's personalised-recommendation choice.
 */
public final class AdSdkManager {
    private static final String PREFS = "ad_sdk";
    private static final String KEY_PERSONAL = "personal_recommend";

    private AdSdkManager() {
    }

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getInstance(), new TTAdConfig.Builder().appId(AdConfig.APP_ID).build(), callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Returns true when nothing has been saved yet.
     */
    public static boolean isPersonalRecommendEnabled() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PERSONAL, true);
    }

    public static void setPersonalRecommendEnabled(boolean enabled) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // an immediate read sees the new value.
        App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PERSONAL, enabled).apply();
    }
}
