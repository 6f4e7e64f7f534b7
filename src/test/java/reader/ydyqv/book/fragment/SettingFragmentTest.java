/*
 * Robolectric tests for the settings tab of MainActivity, reached by clicking the third tab. One
 * test flips the personalised-recommendation switch and checks AdSdkManager's stored flag, the
 * icon resource and the toast. The other checks that the rows start PrivacyActivity with types 0
 * and 1, FeedbackActivity and AboutActivity, and then walks the about screen.
 */
package reader.ydyqv.book.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.melrirel.iuiqy.ib.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import reader.book.ad.AdConfig;
import reader.book.ad.AdSdkManager;
import reader.ydyqv.book.MainActivity;
import reader.ydyqv.book.activty.AboutActivity;
import reader.ydyqv.book.activty.FeedbackActivity;
import reader.ydyqv.book.activty.PrivacyActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private MainActivity main;

    /** Opens the app's main screen on its settings tab. */
    private void open() {
        AdConfig.closeAd = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void recommendSwitchFlipsStoredFlagIconAndToast() {
        // The flag is set before the screen opens, so the loop starts from the off state.
        AdSdkManager.setPersonalRecommendEnabled(false);
        open();
        ImageView sw = main.findViewById(R.id.qib_user_notice);
        assertTrue(sw.isShown());
        String[] toasts = {"个性化推荐已关闭", "个性化推荐已开启"};
        int[] icons = {R.mipmap.icon_set_notice_close, R.mipmap.icon_set_notice_open};
        // Three passes check off, on, off, with state = on % 2 indexing both arrays. No toast
        // exists before the first tap, so pass 0 skips that check. For example, pass 1 expects the
        // flag true, the open icon and 个性化推荐已开启.
        for (int on = 0; on < 3; on++) {
            int state = on % 2;
            assertEquals(state == 1, AdSdkManager.isPersonalRecommendEnabled());
            assertEquals(icons[state], shadowOf(sw.getDrawable()).getCreatedFromResId());
            if (on > 0) assertEquals(toasts[state], ShadowToast.getTextOfLatestToast());
            tap(R.id.qib_user_notice);
        }
    }

    @Test
    public void rowsOpenTheirScreens() {
        open();
        int[] ids = {R.id.layoutPrivacy, R.id.policy};
        // The array index equals the type extra PrivacyActivity receives.
        for (int type = 0; type < 2; type++) {
            Intent i = tap(ids[type]);
            assertEquals(PrivacyActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(type, i.getIntExtra("type", -1));
        }
        assertEquals(FeedbackActivity.class.getName(), tap(R.id.feedback).getComponent().getClassName());

        Intent i = tap(R.id.layoutAbout);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, i).setup().get();
        assertEquals("关于我们", ((TextView) ((ViewGroup) about.findViewById(R.id.topbar)).getChildAt(0)).getText().toString());
        // The about screen shows version V1.5, and its top-bar right button finishes it.
        assertEquals("V1.5", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }
}
