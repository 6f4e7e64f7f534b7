/*
 * Base for screens that show ads. showAd calls onAdClosed at once when ads are closed or the mode
 * is not 2. Otherwise it records this class in pendingAdClass, has AdManager show its
 * interstitial, and waits for an AdCloseEvent. adClose resumes only the screen whose class name
 * matches. showBanner loads express banners into up to two containers. Each instance registers
 * with EventBus in onCreate and unregisters in onDestroy.
 */
package reader.book.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import reader.ydyqv.book.base.BaseActivity;

/**
 * Activity that may show ads: banners in its containers, and an ad step that ends in onAdClosed.
 */
public abstract class AdActivity extends BaseActivity {
    /** Class name of the screen waiting for the ad to close. */
    public static String pendingAdClass;
    /**
     * Set when a banner request starts.
     */
    public static long lastLoadTime;
    /**
     * Set by AdManager.show when an interstitial is actually displayed.
     */
    public static long lastShowTime;
    public static boolean freshLaunch;
    public static long adDelayMillis;

    /** 广告关闭或无需展示时回调 */
    protected void onAdClosed() {
    }

    /** 触发广告展示 */
    protected void showAd() {
        if (AdConfig.closeAd) {
            onAdClosed();
            return;
        }
        // This is recorded before show is called. When nothing is loaded, show posts AdCloseEvent
        // right away, and adClose must already find this class name.
        pendingAdClass = getClass().getName();
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.show(this);
            // show has just taken and cleared the cached ad, so loading now prepares the next one.
            adManager.load();
        } else {
            onAdClosed();
        }
    }

    /** Asks the ad SDK for a banner and puts it in the first container, then the second. */
    public void showBanner(ViewGroup bannerView, ViewGroup bannerView2) {
        if (AdConfig.closeAd) {
            return;
        }
        lastLoadTime = System.currentTimeMillis();
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.BANNER_CODE_ID).build();
        AdSdkManager.getAdManager().createAdNative(this).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                ViewGroup[] containers = {bannerView, bannerView2};
                // Ads beyond two and null containers are skipped. Each filled container is emptied
                // first, so repeated calls replace the banner instead of stacking it.
                for (int i = 0; i < ads.size() && i < containers.length; i++) {
                    if (containers[i] != null) {
                        containers[i].removeAllViews();
                        containers[i].addView(ads.get(i).getExpressAdView());
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Clearing pendingAdClass before the callback makes any later event do nothing for this
        // screen.
        if (getClass().getName().equals(pendingAdClass)) {
            pendingAdClass = null;
            onAdClosed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
