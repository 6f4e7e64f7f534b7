/*
 * Checks that FeedbackActivity's submit refuses empty text with a toast and stays open. With text
 * entered, it shows a success toast and finishes.
 */
package reader.ydyqv.book.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.widget.*;

import com.melrirel.iuiqy.ib.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void submitNeedsTextThenCloses() {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // Drains work left from the first tap before the text is entered.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.etContent)).setText("很好用");
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
