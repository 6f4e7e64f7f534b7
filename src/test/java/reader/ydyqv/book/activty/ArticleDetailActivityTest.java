/*
 * Opens ArticleDetailActivity on pages served by a local ConfigServer and checks what ends up in
 * its WebView. On success that is the trimmed article HTML; on a failed fetch it is an error
 * dialog and no load at all.
 */
package reader.ydyqv.book.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static reader.ydyqv.book.fragment.ProgramFragmentsTest.dialog;

import android.content.Intent;
import android.os.Looper;
import com.melrirel.iuiqy.ib.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;
import reader.ydyqv.book.entity.DataModel;
import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {
    private ConfigServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server on a free port, stopped again in tearDown.
        server = ConfigServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 300 times, sleeping 20 ms and draining the main looper, until the WebView has
     * received HTML or a dialog with the awaited text appears. Either way, the loading dialog must
     * be hidden afterwards.
     */
    private ShadowWebView open(String page, String awaited) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("model", new DataModel("t", server.baseUrl() + page, ""));
        ArticleDetailActivity a = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(a.<android.webkit.WebView>findViewById(R.id.webView));
        for (int i = 0; i < 300 && web.getLastLoadDataWithBaseURL() == null && dialog(awaited) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog("加载中...").isShowing());
        return web;
    }

    @Test
    public void articlePart() throws Exception {
        // "-" is a text no dialog is expected to carry, so the wait ends only when HTML is loaded.
        String html = open("article/3.html", "-").getLastLoadDataWithBaseURL().data;
        // The loaded HTML keeps the body text and a bare link. It carries width="100%" but no
        // style attribute, and none of the three excluded phrases.
        assertTrue(html, html.contains("这是第3篇文章的正文。") && html.contains("<a>相关链接</a>"));
        assertTrue(html, html.contains("width=\"100%\"") && !html.contains("style="));
        assertFalse(html, html.contains("回复可见") || html.contains("页脚") || html.contains("写书阅读"));
    }

    @Test
    public void failedFetch() throws Exception {
        // The server has no such article, so the fetch fails and the retry dialog is awaited
        // instead.
        ShadowWebView web = open("article/none.html", "加载失败，请重试！");
        assertTrue(dialog("加载失败，请重试！").isShowing());
        assertNull(web.getLastLoadDataWithBaseURL());
    }
}
