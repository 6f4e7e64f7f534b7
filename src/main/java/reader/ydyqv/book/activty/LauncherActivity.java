/*
 * Runs the start-up sequence before the main screen: it fetches a remote config, stores the
 * results in static flags on AdConfig and AdActivity, then may initialize the TTAdSdk ad SDK and
 * show a splash ad. initData picks one of two config requests, and each is retried on error. Both
 * requests end in goNextAfterConfig, which waits 500 ms and calls initAdSdk. initAdSdk and the
 * splash callbacks hand over through jumpToMain, which starts MainActivity and closes this screen
 * without a transition. The config decides whether ads are closed, the ad mode, the ad delay and
 * whether the splash is shown.
 */
package reader.ydyqv.book.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melrirel.iuiqy.ib.R;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

import reader.ydyqv.book.MainActivity;
import reader.book.ad.AdActivity;
import reader.book.ad.AdConfig;
import reader.book.ad.AdScreenUtils;
import reader.book.ad.AdSdkManager;
import reader.ydyqv.book.base.BaseActivity;
import reader.ydyqv.book.entity.AdConfigModel;
import reader.ydyqv.book.entity.ApiConfig;

public class LauncherActivity extends BaseActivity {

    /**
     * Filled by the splash ad once it renders, made visible at that point, and emptied in
     * jumpToMain. LauncherActivity_ViewBinding assigns it.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Counts config request attempts and starts at 1 for the first request. onError retries while
     * the count is at most 2, so a failing server gets three requests in total before start-up
     * goes on without the config: attempt 1 fails and the count becomes 2, attempt 2 fails and it
     * becomes 3, then attempt 3 fails and the flow moves on.
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // When the launch intent only brought an existing task to the front, the activity closes
        // at once, so the config and splash sequence runs only on a real start.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets the ad timing state kept in static fields of AdActivity and marks this as a fresh
        // launch, so values left from earlier in the same process do not carry into this run.
        AdActivity.lastLoadTime = 0L;
        AdActivity.lastShowTime = 0L;
        AdActivity.freshLaunch = true;

        // A config key of "1" or an empty splash code id selects the app config request, which
        // uses a fixed key. Otherwise the ad config request is sent with the configured key.
        if ("1".equals(AdConfig.getConfigKey()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            loadAppConfig();
        } else {
            loadAdConfig();
        }
    }

    /**
     * Starts MainActivity, clears the splash container if it is bound, and finishes. The
     * load-fail, render-fail, ad-close and no-splash paths all end here.
     */
    private void jumpToMain() {
        Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    private void loadAdConfig() {
        RxHttpNoBodyParam requestBuilder = RxHttp.get(ApiConfig.queryConfigByKey);

        // The key is sent as a query parameter of the GET request to queryConfigByKey.
        requestBuilder.add("key", AdConfig.getConfigKey());

        // 发起请求
        requestBuilder.asClass(AdConfigModel.class)
                .to(RxLife.toMain(LauncherActivity.this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel result) {

                        // Only a success code together with a non-null obj map updates the mode,
                        // delay and splash settings. Any other reply sets closeAd from the reply's
                        // closeAd field alone and leaves the other settings as they were.
                        if (result.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = result.getObj();

                            if (obj != null) {
                                String status = obj.get("status");
                                // Ads are closed when the map's status is "0" and the value stored
                                // under this build's channel name equals "1.5", ignoring case.
                                if ("0".equals(status) && "1.5".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AdConfig.closeAd = true;
                                }

                                // In this branch closeAd can only be switched on, so a true value
                                // set just above is kept even when the reply's closeAd field is
                                // not 1.
                                if (result.getCloseAd() == 1) {
                                    AdConfig.closeAd = true;
                                }

                                // The mode starts from the reply's vacation value and is
                                // overridden only when adMode is one of "1" to "5". A missing
                                // value, or another value such as "7", keeps the vacation value.
                                AdConfig.adMode = result.getVacation();  // 广告模式判断设置
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }

                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        // adDelay is given in minutes and stored in milliseconds:
                                        // for example, "2" gives 2 × 60 × 1000 = 120000. A
                                        // non-numeric value is logged and leaves the previous
                                        // delay in place.
                                        AdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // && binds before ||, so the splash is shown when isRestricted()
                                // is false, or when zol is empty and the mode is not 3. For
                                // example, a non-empty zol with isRestricted() true gives false.
                                if (TextUtils.isEmpty(obj.get("zol")) && AdConfig.adMode != 3 || !AdConfig.isRestricted()) {
                                    // 显示开屏广告
                                    AdConfig.showSplash = true;
                                } else {
                                    // 不开屏
                                    AdConfig.showSplash = false;
                                }
                            } else {
                                AdConfig.closeAd = result.getCloseAd() == 1;
                            }

                        } else {
                            AdConfig.closeAd = result.getCloseAd() == 1;
                        }
                        // Runs after every reply, whatever it contains, so start-up continues as
                        // soon as a reply arrives.
                        goNextAfterConfig();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the third failed attempt the flow continues with whatever AdConfig
                        // already holds. Earlier failures send the same request again.
                        if (retryCount > 2) {
                            goNextAfterConfig();
                        } else {
                            retryCount++;
                            // 加载重试
                            loadAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * Starts UMConfigure analytics with the app key from AdConfig and the channel string resource,
     * for phone devices, and turns on automatic page collection.
     */
    private void initUmengSdk() {
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Chooses between the splash and MainActivity. With closeAd set, it goes straight to
     * jumpToMain. Otherwise it starts analytics; if TTAdSdk is not yet initialized, it initializes
     * it and continues in the callback, and if the SDK is already initialized, it loads the splash
     * only when showSplash is set.
     */
    private void initAdSdk() {
        if (!AdConfig.closeAd) {
            //友盟统计
            initUmengSdk();
            Log.i("广告TAG", "开始初始化");
            if (!TTAdSdk.isInitSuccess()) {
                AdSdkManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        // On success the code continues into the splash when showSplash is set.
                        // The jump to MainActivity is wrapped in runOnUiThread so it runs on the
                        // UI thread whichever thread delivers the callback.
                        if (AdConfig.showSplash) {
                            loadSplashAd2();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    jumpToMain();
                                }
                            });
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed init marks ads as closed before moving on to MainActivity.
                        AdConfig.closeAd = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                jumpToMain();
                            }
                        });
                    }
                });
                // Returns so the jumpToMain at the end does not run while initialization is still
                // pending; the callbacks decide what comes next.
                return;
            } else {
                Log.i("广告TAG", "初始化成功1");
                if (AdConfig.showSplash) {
                    loadSplashAd2();
                    // Returning here leaves the move to MainActivity to the splash listener. With
                    // showSplash false, the code falls through to jumpToMain.
                    return;
                }
            }
        }
        jumpToMain();
    }

    /**
     * Requests one splash ad sized to the screen, with the express view size in dp and the image
     * size in pixels, both taken from AdScreenUtils. The 3500 passed with the listener is the load
     * time limit in milliseconds.
     */
    private void loadSplashAd2() {
        DisplayMetrics rmpl = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getRealMetrics(rmpl);
        int width = AdScreenUtils.getScreenWidth(this);
        int height = AdScreenUtils.getScreenHeight(this);
        float width2 = AdScreenUtils.getScreenWidthDp(this);
        float height2 = AdScreenUtils.pxToDp(this, height);
        // 创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(width2, height2)
                .setImageAcceptedSize(width, height)
                .build();

        // This runs only after TTAdSdk has reported initialization success, either in the init
        // callback or through isInitSuccess.
        TTAdNative mTTAdNative = AdSdkManager.getAdManager().createAdNative(this);

        // Load failure, render failure and ad close each go to jumpToMain. Load success does
        // nothing here because the ad is shown only once rendering succeeds.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                jumpToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                //展示SplashView
                if (csjSplashAd == null) return;
                // The container is made visible before the ad view is placed in it. The listener
                // is attached after the ad is shown, and its close callback ends the launcher.
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                //创建监听器
                CSJSplashAd.SplashAdListener mSplashListener = new CSJSplashAd.SplashAdListener() {

                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        jumpToMain();
                    }
                };
                //设置SplashView的交互监听器
                csjSplashAd.setSplashAdListener(mSplashListener);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                jumpToMain();
            }
        }, 3500);
    }

    /**
     * Follows the same flow as loadAdConfig but sends a fixed key. A successful reply also stores
     * the app name and five more map values in AdConfig. There is no status/channel check here, so
     * closeAd comes only from the reply's closeAd field.
     */
    private void loadAppConfig() {
        RxHttpNoBodyParam requestBuilder = RxHttp.get(ApiConfig.queryConfigByKey);
        requestBuilder.add("key", "com.melrirel.iuiqy.ib");

        // 发起请求
        requestBuilder.asClass(AdConfigModel.class)
                .to(RxLife.toMain(LauncherActivity.this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel result) {

                        if (result.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = result.getObj();

                            if (obj != null) {

                                AdConfig.setAppName(obj.get("appName"));
                                AdConfig.setHuawei(obj.get("huawei"));
                                AdConfig.setVivo(obj.get("vivo"));
                                AdConfig.setXiaomi(obj.get("xiaomi"));
                                AdConfig.setOppo(obj.get("oppo"));
                                AdConfig.setThree(obj.get("three"));
                                if (result.getCloseAd() == 1) {
                                    AdConfig.closeAd = true;
                                }

                                AdConfig.adMode = result.getVacation();  // 广告模式判断设置
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }

                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (TextUtils.isEmpty(obj.get("zol")) && AdConfig.adMode != 3 || !AdConfig.isRestricted()) {
                                    // 显示开屏广告
                                    AdConfig.showSplash = true;
                                } else {
                                    // 不开屏
                                    AdConfig.showSplash = false;
                                }
                            } else {
                                AdConfig.closeAd = result.getCloseAd() == 1;
                            }

                        } else {
                            AdConfig.closeAd = result.getCloseAd() == 1;
                        }
                        goNextAfterConfig();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares retryCount with loadAdConfig. initData calls only one of the two,
                        // so the limit of three attempts applies to whichever one runs.
                        if (retryCount > 2) {

                            goNextAfterConfig();
                        } else {
                            retryCount++;
                            // 加载重试
                            loadAppConfig();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * Without a splash code id there is nothing to show, so ads are closed whatever the reply
     * said. initAdSdk then runs 500 ms later through a Handler on the current thread's Looper,
     * which is the main thread here because replies arrive through RxLife.toMain.
     */
    private void goNextAfterConfig() {
        // 没有开屏广告位时关闭广告
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.closeAd = true;
        }
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    public void finish() {
        super.finish();
        // Drops the exit animation, so leaving the launcher shows no transition.
        overridePendingTransition(0, 0);
    }

    /**
     * requestWindowFeature only takes effect before content is added to the window, so both window
     * changes are made before super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

    }
}
