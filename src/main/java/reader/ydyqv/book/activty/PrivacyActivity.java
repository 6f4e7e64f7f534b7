/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra
 * that start sets. initData configures the WebView, sets the title and starts one of two requests
 * to getPolicyInfo. A successful reply gives a page URL under the API base URL; any other reply,
 * or an error, loads a bundled HTML asset instead. After each page finishes loading, two
 * JavaScript functions in the page receive the company name and the app name.
 */
package reader.ydyqv.book.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

import reader.ydyqv.book.base.BaseActivity;
import reader.ydyqv.book.entity.ApiConfig;
import reader.ydyqv.book.entity.ChannelIdConfig;
import reader.ydyqv.book.entity.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * type 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, which selects the privacy policy.
        int type = getIntent().getIntExtra("type", 0);

        // JavaScript is enabled because onPageFinished calls page functions through
        // evaluateJavascript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, remote or bundled, so the page's setCompany and
                // textModify functions receive the company and app names. The returned values are
                // ignored.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(org.litepal.R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        // The back button in the top bar only finishes the activity.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    /**
     * Shows a loading indicator, then asks getPolicyInfo for the privacy page using a fixed
     * umengid and the channel id from ChannelIdConfig.
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        RxHttpNoBodyParam requestBuilder = RxHttp.get(ApiConfig.getPolicyInfo);
        requestBuilder.add("umengid", "com.melrirel.iuiqy.ib");
        requestBuilder.add("channelId", ChannelIdConfig.getValue());
        requestBuilder.asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel result) {
                System.out.println("onNext: " + result);
                // Only code 200 uses the server page, whose pageUrl is appended to the base URL.
                // Any other code falls back to the bundled privacy_policy.html.
                if (result.getCode() == 200) {
                    webView.loadUrl(ApiConfig.getBaseUrl() + result.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("onError: " + e.getMessage());
                // On error the bundled page is loaded and the indicator is hidden here, because
                // RxJava does not call onComplete after onError.
                webView.loadUrl("file:///android_asset/privacy_policy.html");
                hideLoading();
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                // On success the indicator is hidden in onComplete, after onNext has started
                // loading the page.
                hideLoading();
            }
        });
    }

    /**
     * Follows the same flow as loadPrivacyPolicy, with the umengid suffixed by .UserRule and
     * user_agreement.html as the fallback.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpNoBodyParam requestBuilder = RxHttp.get(ApiConfig.getPolicyInfo);
        requestBuilder.add("umengid", "com.melrirel.iuiqy.ib.UserRule");
        requestBuilder.add("channelId", ChannelIdConfig.getValue());
        requestBuilder.asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel result) {
                System.out.println("onNext: " + result);
                if (result.getCode() == 200) {
                    webView.loadUrl(ApiConfig.getBaseUrl() + result.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
                hideLoading();
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }
}
