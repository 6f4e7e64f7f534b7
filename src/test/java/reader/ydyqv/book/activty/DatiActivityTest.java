/*
 * Drives DatiActivity through its quiz with ads off unless a test turns them on. The question list
 * is chosen by the model or type extra and the start index by pos, matching QuestDataSource's
 * lists. The helpers tap a view and drain the looper, read a TextView's text, or read the resource
 * an ImageView was created from. tip reads the text of the latest dialog's last child.
 */
package reader.ydyqv.book.activty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.melrirel.iuiqy.ib.R;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import reader.book.ad.AdActivity;
import reader.book.ad.AdCloseEvent;
import reader.book.ad.AdConfig;
import reader.ydyqv.book.entity.QueEntity;
import reader.ydyqv.book.util.QuestDataSource;

@RunWith(RobolectricTestRunner.class)
public class DatiActivityTest {
    /**
     * Resource ids of the picked and unpicked option images.
     */
    private static final int SEL = R.mipmap.subject_item_double_sel, NOR = R.mipmap.subject_item_double_nor;
    private DatiActivity a;

    @Before
    public void adsOff() {
        AdConfig.closeAd = true;
        // Cleared so an ad queued by an earlier test can't fire in this one.
        AdActivity.pendingAdClass = null;
    }

    private void open(String key, int value, int pos) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DatiActivity.class);
        a = Robolectric.buildActivity(DatiActivity.class, i.putExtra(key, value).putExtra("pos", pos)).setup().get();
    }

    private void tap(int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private int img(int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The tip text is taken from the last child of the first view in the dialog's content.
     */
    private static String tip() {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup box = (ViewGroup) content.getChildAt(0);
        return ((TextView) box.getChildAt(box.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void answersAsAPersonWould() {
        // model 1 at position 0 is question 101, a single-answer question whose answer is A.
        open("model", 1, 0);
        assertEquals("A : 曹雪芹", text(R.id.optionA));
        assertEquals("D : 吴承恩", text(R.id.optionD));
        // A single-answer tap is judged at once: a tip appears, the right count becomes 1, and the
        // other options are locked.
        tap(R.id.cbA);
        assertEquals("回答正确", tip());
        assertEquals("1", text(R.id.update_right));
        assertEquals(SEL, img(R.id.cbA));
        assertFalse(a.findViewById(R.id.cbB).isEnabled());

        // On 102 the options are empty, so A and B read 正确 and 错误 while C and D are hidden.
        // Picking B against answer A marks A as picked and B as unpicked, and raises the wrong
        // count to 1.
        tap(R.id.tvNext); // a judge question, answer A
        assertEquals("A : 正确", text(R.id.optionA));
        assertEquals("B : 错误", text(R.id.optionB));
        for (int id : new int[] {R.id.cbC, R.id.cbD, R.id.optionC, R.id.optionD}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        assertTrue(a.findViewById(R.id.cbB).isEnabled());
        tap(R.id.cbB);
        assertEquals("回答错误", tip());
        assertEquals("1", text(R.id.update_rong));
        assertEquals(SEL, img(R.id.cbA));
        assertEquals(NOR, img(R.id.cbB));
        assertFalse(a.findViewById(R.id.cbA).isEnabled());

        // On 103 (answer ABD), each tap flips the selected state and the image. Counts stay at 1
        // and 1, and the options stay enabled.
        tap(R.id.tvNext); // multi-answer: taps toggle, nothing is judged
        assertTrue(a.findViewById(R.id.cbC).isShown() && a.findViewById(R.id.optionD).isShown());
        assertEquals(R.mipmap.bg_option, img(R.id.cbA));
        tap(R.id.cbA);
        assertTrue(a.findViewById(R.id.cbA).isSelected());
        assertEquals(SEL, img(R.id.cbA));
        tap(R.id.cbA);
        assertFalse(a.findViewById(R.id.cbA).isSelected());
        assertEquals(NOR, img(R.id.cbA));
        assertEquals("1", text(R.id.update_right));
        assertEquals("1", text(R.id.update_rong));
        assertTrue(a.findViewById(R.id.cbB).isEnabled());

        // Going back to the answered question restores its marks and lock without a new tip dialog
        // or any change to the counts.
        int tips = ShadowDialog.getShownDialogs().size();
        tap(R.id.tvPre); // the judge question shows its answer again, without a new tip or count
        assertEquals(tips, ShadowDialog.getShownDialogs().size());
        assertEquals("1", text(R.id.update_right));
        assertEquals("1", text(R.id.update_rong));
        assertEquals(SEL, img(R.id.cbA));
        assertEquals(NOR, img(R.id.cbB));
        assertFalse(a.findViewById(R.id.cbA).isEnabled());
    }

    @Test
    public void preAndNextStopAtTheEnds() {
        // type 2 is the three-question practice list, opened at its last index, 2. Next there
        // shows a tip instead of moving, and pre stops at index 0 with a tip.
        open("type", 2, 2);
        assertEquals("一篇记叙文通常包括哪些要素？", text(R.id.tvQuestion));
        tap(R.id.tvNext);
        assertEquals("已经是最后一题了", tip());
        tap(R.id.tvPre);
        tap(R.id.tvPre);
        assertEquals("写作时先列提纲有助于理清文章结构。", text(R.id.tvQuestion));
        tap(R.id.tvPre);
        assertEquals("已经是第一题了", tip());
        assertEquals("写作时先列提纲有助于理清文章结构。", text(R.id.tvQuestion));
    }

    @Test
    public void questionMarkupIsRendered() {
        // The setter writes into the shared list the activity reads from; the finally block puts
        // the original entry back for other tests.
        QueEntity first = QuestDataSource.getTypeTwoQuestions().set(0, new QueEntity(201, "<b>提纲</b>有助于写作。", "", "", "", "", "A", ""));
        try {
            open("type", 2, 0);
            // Tags in the question text are rendered as HTML, leaving only the text.
            assertEquals("提纲有助于写作。", text(R.id.tvQuestion));
        } finally {
            QuestDataSource.getTypeTwoQuestions().set(0, first);
        }
    }

    @Test
    public void nextOnTheFifthQuestionWaitsForTheAd() {
        AdConfig.closeAd = false;
        AdConfig.adMode = 2;
        open("model", 1, 4);
        EventBus.getDefault().unregister(a); // the ad is still on screen
        tap(R.id.tvNext);
        assertEquals("《西游记》中唐僧的大徒弟是猪八戒。", text(R.id.tvQuestion));
        EventBus.getDefault().register(a);
        EventBus.getDefault().post(new AdCloseEvent());
        assertEquals("小说的三要素不包括下列哪一项？", text(R.id.tvQuestion));
    }
}
