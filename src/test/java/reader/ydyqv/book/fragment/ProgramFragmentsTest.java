/*
 * Robolectric tests for fragments hosted in a bare FragmentActivity, plus public helpers that find
 * views and dialogs by their text. The tabs test checks the content of Tab3Frament and of both
 * Tab4Fragment classes, and that the Tab4 top-bar button asks for an image through
 * ACTION_GET_CONTENT. testPage drives TestFragment's four pick buttons, answers each with a
 * ClipData result and checks the dialog it shows.
 */
package reader.ydyqv.book.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.*;
import com.melrirel.iuiqy.ib.R;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ProgramFragmentsTest {

    /**
     * commitNow adds the fragment synchronously, so its view exists as soon as this returns.
     */
    public static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    /**
     * Matching is case-insensitive containment. This returns the last match in traversal order, or
     * null if no view contains the text.
     */
    public static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /**
     * Scans every dialog shown so far, oldest first, and returns the first whose window contains
     * the text.
     */
    public static Dialog dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (find(d.getWindow().getDecorView(), text) != null) return d;
        }
        return null;
    }

    public static void opens(Class<?> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    @Test
    public void tabs() {
        Tab3Frament tab3 = new Tab3Frament();
        host(tab3);
        assertNotNull(find(tab3.getView(), "壁纸"));

        // Two classes named Tab4Fragment, in different packages, get the same checks.
        for (Fragment tab4 : new Fragment[]{new Tab4Fragment(), new com.melrirel.iuiqy.ib.fragment.Tab4Fragment()}) {
            FragmentActivity a = host(tab4);
            assertNotNull(find(tab4.getView(), "语录"));
            tab4.getView().findViewById(R.id.topbar_right_btn).performClick();
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals("image/*", pick.getType());
        }
    }

    /**
     * Clicks the button, checks the MIME type it asks for, and answers with every URI packed into
     * ClipData. The first URI goes in through newRawUri with an empty label and the rest as added
     * items, so at least one is required. Idling lets the fragment show its dialog.
     */
    private static void pick(ShadowActivity sa, View root, int button, String type, String... uris) {
        root.findViewById(button).performClick();
        Intent started = sa.getNextStartedActivityForResult().intent;
        assertEquals(type, started.getType());
        Intent result = new Intent();
        result.setClipData(ClipData.newRawUri("", Uri.parse(uris[0])));
        for (int i = 1; i < uris.length; i++) result.getClipData().addItem(new ClipData.Item(Uri.parse(uris[i])));
        sa.receiveResult(started, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void testPage() {
        TestFragment f = new TestFragment();
        ShadowActivity sa = shadowOf(host(f));
        View root = f.getView();
        assertNotNull(find(root, "写书阅读"));

        // One image produces a dialog with its path; several files produce a count, e.g. three
        // images give 选择了3张图片.
        pick(sa, root, R.id.pickImageButton, "image/*", "file:///sd/a");
        assertNotNull(dialog("/sd/a"));
        pick(sa, root, R.id.pickImagesButton, "image/*", "file:///a", "file:///b", "file:///c");
        assertNotNull(dialog("选择了3张图片"));
        pick(sa, root, R.id.pickVideoButton, "video/*", "file:///a", "file:///b");
        assertNotNull(dialog("选择了2个视频"));
        pick(sa, root, R.id.pickAudioButton, "audio/*", "content://media/1");
        assertNotNull(dialog("选择了1个音频"));
    }
}
