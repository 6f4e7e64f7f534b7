/*
 * Robolectric tests for the home tab of MainActivity. Before each test, the static ad settings and
 * the pending ad class are reset, then the activity is built; after each test it is destroyed. The
 * first test checks the motto text and that each home button starts its screen, even after a trip
 * to the settings tab. The second turns ads on in mode 2 and checks how AdCloseEvent posts
 * interact with AdActivity.pendingAdClass.
 */
package reader.ydyqv.book.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melrirel.iuiqy.ib.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import reader.book.ad.AdActivity;
import reader.book.ad.AdCloseEvent;
import reader.book.ad.AdConfig;
import reader.ydyqv.book.MainActivity;
import reader.ydyqv.book.activty.AddLocalBookActivity;
import reader.ydyqv.book.activty.AddNewBookActivity;
import reader.ydyqv.book.activty.MyBookActivity;
import reader.ydyqv.book.util.MottoProvider;

@RunWith(RobolectricTestRunner.class)
public class HomeFramentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // These static fields outlive a single test, so they are reset here before MainActivity is
        // built.
        AdConfig.closeAd = true;
        AdConfig.adMode = 0;
        AdActivity.pendingAdClass = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Ends the activity's lifecycle before the next test builds a new one.
        controller.destroy();
    }

    private Class<?> tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next();
    }

    private Class<?> next() {
        android.content.Intent i = shadowOf(main).getNextStartedActivity();
        // Returns null when no activity was started, so callers can assert that nothing happened.
        return i == null ? null : shadowOf(i).getIntentClass();
    }

    @Test
    public void mottoAndButtonsOpenTheirScreens() {
        assertFalse(main.findViewById(R.id.mine_btn).isShown());
        TextView motto = main.findViewById(R.id.tvMotto);
        assertTrue(MottoProvider.getMottos().contains(motto.getText().toString()));
        // Once the text is cleared, tapping the layout must put back a motto from MottoProvider.
        motto.setText("");
        main.findViewById(R.id.mottoLayout).performClick();
        assertTrue(MottoProvider.getMottos().contains(motto.getText().toString()));

        // Leaving for the settings tab and coming back keeps the home tab working.
        ViewPager pager = main.findViewById(R.id.pager);
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Tabs are switched without smooth scrolling, and the taps below run with the home page
        // shown again.
        pager.setCurrentItem(0, false);
        assertEquals(AddNewBookActivity.class, tap(R.id.addNewBook));
        assertEquals(MyBookActivity.class, tap(R.id.myBook));
        assertEquals(AddLocalBookActivity.class, tap(R.id.addLocalBook));
    }

    @Test
    public void adStepWithAdsOnReachesOnlyTheAskingClass() {
        AdConfig.closeAd = false;
        AdConfig.adMode = 2;
        // With ads on in mode 2, the tap is still expected to start MyBookActivity.
        assertEquals(MyBookActivity.class, tap(R.id.myBook));
        // Two close events are posted, one with no pending class and one with MyBookActivity
        // pending. Neither may start another activity, and the pending class must stay as set.
        EventBus.getDefault().post(new AdCloseEvent());
        AdActivity.pendingAdClass = MyBookActivity.class.getName();
        EventBus.getDefault().post(new AdCloseEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next());
        assertEquals(MyBookActivity.class.getName(), AdActivity.pendingAdClass);
    }
}
