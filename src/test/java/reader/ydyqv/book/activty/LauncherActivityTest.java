/*
 * Tests LauncherActivity's start. It fetches ad config from api.baseUrl and applies it to AdConfig
 * and AdActivity. Then, once half a second of looper time has passed, it starts the analytics and
 * ad SDKs, opens MainActivity and finishes itself. setUp resets those fields and clears the SDK
 * classes' init flags by reflection, so each test begins as a fresh launch.
 */
package reader.ydyqv.book.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sun.net.httpserver.HttpServer;
import com.umeng.commonsdk.UMConfigure;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import reader.book.ad.AdActivity;
import reader.book.ad.AdConfig;
import reader.ydyqv.book.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void setUp() throws Exception {
        // Starting values the server reply is expected to change: mode 0, no splash, no ad delay,
        // and setVivo cleared with null.
        AdConfig.closeAd = false;
        AdConfig.adMode = 0;
        AdConfig.showSplash = false;
        AdConfig.setVivo(null);
        AdActivity.adDelayMillis = 0;
        // the SDK stand-ins keep their started state across tests
        for (java.lang.reflect.Field f : new java.lang.reflect.Field[] {
                UMConfigure.class.getDeclaredField("initialized"), TTAdSdk.class.getDeclaredField("initSuccess")}) {
            f.setAccessible(true);
            f.set(null, false);
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("api.baseUrl");
    }

    private LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    @Test
    public void appliesConfigThenStartsSdksAndMain() throws Exception {
        server.ConfigServer s = server.ConfigServer.start(0);
        System.setProperty("api.baseUrl", s.baseUrl());
        LauncherActivity a = launch();
        // adMode turning 1 shows the config was applied. The reply comes on another thread, so the
        // loop sleeps 20 ms per round, for up to 300 rounds.
        for (int i = 0; i < 300 && AdConfig.adMode != 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        s.stop();
        // The reply sets a 60 s ad delay, turns the splash on, keeps ads allowed and enters the
        // restricted state. At this point no SDK has started and nothing has been opened.
        assertEquals(60_000, AdActivity.adDelayMillis);
        assertTrue(AdConfig.showSplash);
        assertFalse(AdConfig.closeAd);
        assertTrue(AdConfig.isRestricted());
        assertFalse(UMConfigure.isInit());
        assertNull(shadowOf(a).peekNextStartedActivity());

        // 500 ms of looper time runs the delayed step that starts the SDKs and opens MainActivity.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(UMConfigure.isInit());
        assertTrue(TTAdSdk.isInitSuccess());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void serverErrorIsRetriedTwiceThenMainOpens() throws Exception {
        HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger hits = new AtomicInteger();
        // Every request is counted and answered with status 500 and no body; the -1 length means
        // no body.
        h.createContext("/", x -> {
            hits.incrementAndGet();
            x.sendResponseHeaders(500, -1);
            x.close();
        });
        h.start();
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + h.getAddress().getPort() + "/m/");
        LauncherActivity a = launch();
        for (int i = 0; i < 300 && shadowOf(a).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        h.stop(0);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Three hits are the first try plus two retries. adMode keeps its starting value 0, and
        // the app still starts the SDKs and opens MainActivity.
        assertEquals(3, hits.get());
        assertEquals(0, AdConfig.adMode);
        assertTrue(UMConfigure.isInit());
        assertTrue(TTAdSdk.isInitSuccess());
    }
}
