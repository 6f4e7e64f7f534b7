/*
 * Robolectric tests for the consent dialog that StartActivity shows. Agreeing closes the dialog,
 * finishes the activity and starts LauncherActivity. The agreement is kept, so a second launch in
 * the same test goes straight there without a dialog. The two links open PrivacyActivity with type
 * 0 or 1 while the dialog stays up. Disagreeing finishes without starting anything, and the next
 * launch asks again.
 */
package reader.ydyqv.book.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;

import com.melrirel.iuiqy.ib.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private StartActivity launch() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void agreeOpensLauncherAndLaterLaunchSkipsConsent() {
        StartActivity a = launch();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        d.findViewById(R.id.btn_agree).performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        StartActivity later = launch();
        // Only the first launch's dialog was ever shown; the later launch adds none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(later.isFinishing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksOpenPagesAndDisagreeClosesApp() {
        StartActivity a = launch();
        Dialog d = ShadowDialog.getLatestDialog();
        // The index in this array equals the type extra expected by PrivacyActivity.
        int[] links = {R.id.tv_policy, R.id.tv_agreement};
        for (int type = 0; type < 2; type++) {
            d.findViewById(links[type]).performClick();
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(type, i.getIntExtra("type", -1));
        }
        assertTrue(d.isShowing());
        d.findViewById(R.id.btn_disagree).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());

        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A new dialog appears, because disagreeing stored nothing.
        assertNotSame(d, ShadowDialog.getLatestDialog());
    }
}
