package reader.book.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Loads and shows interstitial ads. Whenever the ad is done, or none can be shown, an
 * AdCloseEvent is posted so the screen that asked can go on.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private Activity activity;
    private TTNativeExpressAd ad;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Loads the first ad, and shows it at once when asked to. */
    public void start(boolean showNow) {
        load();
        if (showNow && activity != null) {
            show(activity);
        }
    }

    public void load() {
        if (activity == null || ad != null) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.INTERSTITIAL_CODE_ID).build();
        AdSdkManager.getAdManager().createAdNative(activity).loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ad = null;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                ad = ads.isEmpty() ? null : ads.get(0);
            }
        });
    }

    public void show(Activity activity) {
        this.activity = activity;
        TTNativeExpressAd current = ad;
        ad = null;
        if (current == null) {
            EventBus.getDefault().post(new AdCloseEvent());
            return;
        }
        AdActivity.lastShowTime = System.currentTimeMillis();
        current.setExpressInteractionListener(() -> EventBus.getDefault().post(new AdCloseEvent()));
        current.showInteractionExpressAd(activity);
    }
}
