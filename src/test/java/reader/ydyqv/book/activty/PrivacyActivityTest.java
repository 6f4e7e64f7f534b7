/*
 * Robolectric tests for PrivacyActivity. Each test starts a local ConfigServer and points the
 * api.baseUrl system property at it. It then opens the page for type 0 and for type 1 and checks
 * which URL the web view loads. When the server answers, the page loads from under the server's
 * base URL; when the server fails, the bundled asset pages load instead. Teardown stops the server
 * and clears the property.
 */
package reader.ydyqv.book.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    private ConfigServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed in, and the address the server actually uses is read back through
        // baseUrl().
        server = ConfigServer.start(0);
        System.setProperty("api.baseUrl", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("api.baseUrl");
    }

    /** Opens the page of the given type and returns the URL its web view loads; loading must show, then hide. */
    private String open(int type, String title) throws InterruptedException {
        PrivacyActivity a = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type)).setup().get();
        assertEquals(title, ((TextView) a.topBar.getChildAt(0)).getText());
        String url = null;
        // Loading is asynchronous, so this polls up to 300 times, 20 ms apart (about 6 s), running
        // queued main-looper work until the web view reports a URL; url stays null if none
        // arrives.
        for (int i = 0; i < 300 && url == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            url = shadowOf(a.webView).getLastLoadedUrl();
        }
        // Shown dialogs accumulate across both open calls in one test: type 0 is opened first and
        // leaves one dialog, type 1 second and leaves two, so the count is type + 1. The latest
        // dialog must already be hidden.
        assertEquals(type + 1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return url;
    }

    @Test
    public void loadsPageNamedByServer() throws Exception {
        assertEquals(server.baseUrl() + "page/policy.html", open(0, "隐私政策"));
        assertEquals(server.baseUrl() + "page/agreement.html", open(1, "用户协议"));
    }

    @Test
    public void failingServerLoadsBundledPages() throws Exception {
        // With the server failing, both pages must fall back to files under android_asset.
        server.setFailing(true);
        assertEquals("file:///android_asset/privacy_policy.html", open(0, "隐私政策"));
        assertEquals("file:///android_asset/user_agreement.html", open(1, "用户协议"));
    }
}
