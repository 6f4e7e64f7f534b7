/*
 * Launches the app from its launcher entry against a local ConfigServer and follows each started
 * activity in turn until a screen starts nothing. It fails unless that last screen is
 * MainActivity. At each screen it prints the visible texts and saves a PNG of the window under
 * target/screens. If a consent dialog is showing, it saves that too and clicks agree.
 */
package reader.ydyqv.book;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.content.pm.ActivityInfo;
import android.graphics.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import java.io.*;
import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

/** The README's start command: launches the app as Android's launcher does and follows it to MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick a free port. The app reads its API base from the api.baseUrl
        // property, which is cleared again in finally.
        server.ConfigServer cs = server.ConfigServer.start(0);
        System.setProperty("api.baseUrl", cs.baseUrl());
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // The first activity matching MAIN plus LAUNCHER in the app's own package is taken as
            // the launch screen.
            ActivityInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
            intent.setClassName(info.packageName, info.name);
            Activity last = null;
            while (intent != null) {
                // The class is loaded from the intent's component name, so any activity the app
                // starts can be built the same way.
                last = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                // Half a second of main-looper time lets posted and delayed work run before the
                // screen is captured.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                String name = last.getClass().getSimpleName();
                show(name, last.getWindow().getDecorView());
                Dialog consent = ShadowDialog.getLatestDialog();
                // Only a showing dialog counts, because getLatestDialog can still return a dialog
                // that was already dismissed, for example one from an earlier screen.
                if (consent != null && consent.isShowing()) {
                    show(name + "-consent", consent.getWindow().getDecorView());
                    System.out.println("-> agree");
                    consent.findViewById(com.melrirel.iuiqy.ib.R.id.btn_agree).performClick();
                }
                // Waits up to 300 rounds for the next start: about 6 s of real sleep plus 30 s of
                // looper time. The real sleep gives replies on other threads time to arrive.
                for (int i = 0; i < 300 && shadowOf(last).peekNextStartedActivity() == null; i++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                // Null ends the loop, leaving last on the final screen.
                intent = shadowOf(last).getNextStartedActivity();
            }
            if (!(last instanceof MainActivity)) {
                throw new AssertionError("stopped at " + last);
            }
        } finally {
            cs.stop();
            System.clearProperty("api.baseUrl");
        }
    }

    /**
     * The root must already be laid out, since createBitmap rejects a zero width or height. NATIVE
     * graphics mode makes the drawn pixels real.
     */
    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        printTexts(root);
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Prints the text of each TextView a person can see on the screen. */
    private static void printTexts(View v) {
        // getGlobalVisibleRect returns false for a view clipped entirely out of its parents, so
        // text scrolled away isn't printed.
        if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new Rect()) && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
