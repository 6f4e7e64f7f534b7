/*
 * Shows an article in a web view. The DataModel passed in the intent carries the page address in
 * its content field. The page is fetched and trimmed with Jsoup on a worker thread, and the kept
 * HTML is loaded on the main thread. A loading indicator covers the fetch and is hidden both on
 * success and on an IO failure, where a retry tip is shown instead.
 */
package reader.ydyqv.book.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import reader.book.ad.AdActivity;
import reader.ydyqv.book.entity.DataModel;
import reader.ydyqv.book.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * DataModel travels as a Serializable extra under the key "model", which initViews reads back.
     */
    public static void start(Context context, DataModel model) {
        context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra("model", model));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {

        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        DataModel data = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(data.content);
    }


    //class = "single-content"
    private void loadArticle(final String url) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The fetch runs on its own thread because network calls on the Android main
                    // thread throw.
                    final Document doc = Jsoup.connect(url).get();

                    // content is taken before the cleanup below, but Jsoup Elements hold the live
                    // nodes of doc, so the image, link and reply-read changes still show in
                    // content.html().
                    final Elements content = doc.getElementsByClass("single-content");
                    //设置网页图片等自适应屏幕
                    Elements imgs = doc.getElementsByTag("img");
                    for (Element img : imgs) {
                        img.removeAttr("style");
                        // Inline styles are dropped and the width is set to 100% so images fit the
                        // screen width.
                        img.attr("width", "100%").attr("height", "auto");
                    }

                    Elements links = doc.getElementsByTag("a");
                    for (Element link : links) {
                        // Removing href keeps the link text but makes it not clickable.
                        link.removeAttr("href");
                    }

                    Elements reply_read = doc.getElementsByClass("reply-read");
                    if (reply_read != null) {
                        reply_read.remove();
                    }

                    final String html = content.html();

                    // Views are touched only through topBar.post, which runs the block on the main
                    // thread.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, html, "text/html",
                                    "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }
}
