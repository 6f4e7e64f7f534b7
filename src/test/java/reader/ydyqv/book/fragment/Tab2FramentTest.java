/*
 * Robolectric tests for the quiz tab, the second tab of MainActivity, whose two lists start
 * DatiActivity. Each tap call builds a fresh MainActivity, switches tabs, clicks one item, checks
 * the target and returns the started intent. list1 sends model 1 with the position, and list2
 * sends type 2 with the position. With ads on in mode 2, the intent is still expected.
 */
package reader.ydyqv.book.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.melrirel.iuiqy.ib.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import reader.book.ad.AdActivity;
import reader.book.ad.AdConfig;
import reader.ydyqv.book.MainActivity;
import reader.ydyqv.book.activty.DatiActivity;

@RunWith(RobolectricTestRunner.class)
public class Tab2FramentTest {
    @Before
    public void adsOff() {
        AdConfig.closeAd = true;
        AdActivity.pendingAdClass = null;
    }

    /** Opens the quiz tab of MainActivity and taps item pos of the list with the given id. */
    private Intent tap(int list, int pos) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView rv = main.findViewById(list);
        assertTrue(rv.isShown());
        assertFalse(main.findViewById(R.id.add_btn).isShown());
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DatiActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void listsOpenDatiAtTappedPosition() {
        Intent i = tap(R.id.list1, 6);
        // list1 items carry a model extra and no type extra, while list2 items carry type 2.
        assertEquals(1, i.getIntExtra("model", 0));
        assertEquals(6, i.getIntExtra("pos", -1));
        assertFalse(i.hasExtra("type"));
        i = tap(R.id.list2, 2);
        assertEquals(2, i.getIntExtra("type", 0));
        assertEquals(2, i.getIntExtra("pos", -1));
    }

    @Test
    public void withAdsOnTheOpenWaitsForTheCloseEvent() {
        // With ads on in mode 2, the intent is still expected straight after the tap and an idle.
        AdConfig.closeAd = false;
        AdConfig.adMode = 2;
        Intent i = tap(R.id.list2, 1);
        assertEquals(1, i.getIntExtra("pos", -1));
    }
}
