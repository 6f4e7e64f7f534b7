/*
 * With ads on in mode 0, checks that MainActivity loads an ad and shows a banner. It then checks
 * that tapping each of the three tabs selects the matching ViewPager page, makes that fragment
 * visible and swaps the tab icons.
 */
package reader.ydyqv.book;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;

import com.melrirel.iuiqy.ib.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import reader.book.ad.AdActivity;
import reader.book.ad.AdConfig;
import reader.ydyqv.book.fragment.HomeFrament;
import reader.ydyqv.book.fragment.SettingFragment;
import reader.ydyqv.book.fragment.Tab2Frament;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabTapsSelectTheirPagesAndIcons() {
        AdConfig.closeAd = false;
        AdConfig.adMode = 0;
        // Resetting lastLoadTime to 0 lets the assertion below prove that this launch loaded an
        // ad.
        AdActivity.lastLoadTime = 0;
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AdActivity.lastLoadTime > 0);
        assertNotNull(a.findViewById(R.id.bannerView2));

        ViewGroup tabs = a.tabSegment;
        assertEquals(3, tabs.getChildCount());
        int[][] icons = {{R.mipmap.tab1_nor, R.mipmap.tab1_sel}, {R.mipmap.tab2_nor, R.mipmap.tab2_sel},
                {R.mipmap.tab3_nor, R.mipmap.tab3_sel}};
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, SettingFragment.class};
        // Tabs are tapped out of order, 0 then 2 then 1, so the checks follow a jump across pages
        // as well as a single step.
        for (int t : new int[] {0, 2, 1}) {
            tabs.getChildAt(t).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(t, a.viewPager.getCurrentItem());
            // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<item id>, and the
            // item id defaults to the position, so this finds the fragment at page t.
            Fragment page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + t);
            assertTrue(pages[t].isInstance(page));
            assertTrue(page.getUserVisibleHint());
            for (int i = 0; i < 3; i++) {
                ImageView icon = (ImageView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0);
                // Only the tapped tab shows its selected icon; for example, with t = 2 the icons
                // read nor, nor, sel.
                assertEquals(icons[i][i == t ? 1 : 0], shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
    }
}
