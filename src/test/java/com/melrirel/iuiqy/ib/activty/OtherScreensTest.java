/*
 * Robolectric checks for the consent start screen, the video player, the writing screen and the
 * book reader. Each screen is started through start, which builds the activity with the given
 * extras and runs it up to resumed. The helpers opens, find and dialog come from
 * ProgramFragmentsTest. Results are read through shadows: started intents, toasts, dialogs, the
 * clipboard, and LitePal rows read back after the action.
 */
package com.melrirel.iuiqy.ib.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static reader.ydyqv.book.fragment.ProgramFragmentsTest.*;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;
import com.melrirel.iuiqy.ib.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import java.nio.file.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import reader.ydyqv.book.activty.LauncherActivity;
import reader.ydyqv.book.entity.BookModel;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    /**
     * putExtras copies all the extras of the given intent, so an empty Intent starts the activity
     * with none.
     */
    private static <T extends Activity> T start(Class<T> c, Intent extras) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtras(extras)).setup().get();
    }

    /**
     * Requires LauncherActivity to be the next started activity and the calling screen to have
     * finished itself.
     */
    private static void opensLauncher(Activity a) {
        opens(LauncherActivity.class, shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }

    @Test
    public void consent() {
        // Disagreeing finishes the screen and starts nothing. Since nothing was stored, the second
        // launch shows the dialog again. After agreeing there, the third launch opens the launcher
        // with no click at all.
        StartActivity first = start(StartActivity.class, new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        StartActivity second = start(StartActivity.class, new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        opensLauncher(second);
        opensLauncher(start(StartActivity.class, new Intent()));
    }

    @Test
    public void player() {
        // The rawId extra is used as a video path and handed to the player's VideoView.
        SimplePlayer p = start(SimplePlayer.class, new Intent().putExtra("title", "片头").putExtra("rawId", "/v.mp4"));
        assertNotNull(find(p.findViewById(R.id.topbar), "片头"));
        NiceVideoPlayer player = p.findViewById(R.id.video_player);
        assertEquals("/v.mp4", shadowOf((VideoView) player.getChildAt(0)).getVideoPath());
        assertEquals(android.graphics.Color.BLACK, ((android.graphics.drawable.ColorDrawable) player.getBackground()).getColor());
        // The first back press only leaves full screen and keeps the activity open; the second one
        // finishes it.
        player.enterFullScreen();
        p.onBackPressed();
        assertFalse(player.isFullScreen() || p.isFinishing());
        p.onBackPressed();
        assertTrue(p.isFinishing());

        // With no extras the screen still opens, and its top-bar right button finishes it.
        SimplePlayer q = start(SimplePlayer.class, new Intent());
        q.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(q.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // lays text out in lines, so a long input grows the box
    public void write() {
        // The title extra sets the bar text, but a position1 extra wins over it: position1 3 gives
        // the military-novel title even though the title extra says martial arts.
        assertNotNull(find(start(WriteActivity1.class, new Intent().putExtra("title", "仙侠小说生成")).findViewById(R.id.topBar), "仙侠小说生成"));
        assertNotNull(find(start(WriteActivity1.class, new Intent().putExtra("title", "武侠小说生成").putExtra("position1", 3)).findViewById(R.id.topBar), "军事小说生成"));

        // On an empty box, copy shows a toast and submit shows a dialog; nothing else happens.
        WriteActivity1 w = start(WriteActivity1.class, new Intent());
        View copy = w.findViewById(R.id.topbar_right_btn), submit = w.findViewById(R.id.start);
        copy.performClick();
        assertEquals("内容为空", getTextOfLatestToast());
        submit.performClick();
        assertNotNull(dialog("输入内容为空"));

        EditText et = w.findViewById(R.id.et);
        InputMethodManager imm = w.getSystemService(InputMethodManager.class);
        imm.showSoftInput(et, 0);
        // The input is 1202 characters: two spaces plus 1200. Submit keeps the first 1000, spaces
        // included (2 + 998), shows them in the title view and hides the keyboard. Copy then puts
        // exactly that text on the clipboard.
        et.setText("  " + "字".repeat(1200));
        // Idling runs layout, so the scroll view has a measured height by the next line.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(w.findViewById(R.id.scrollView).getHeight() > 0);
        submit.performClick();
        String shown = "  " + "字".repeat(998);
        assertEquals(shown, w.<TextView>findViewById(R.id.title).getText().toString());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        copy.performClick();
        assertEquals("复制成功", getTextOfLatestToast());
        assertEquals(shown, w.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());

        // With an external dir and the all-files permission granted, add goes straight to an image
        // picker started for a result.
        ShadowEnvironment.addExternalDir("sd");
        shadowOf(w.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        w.findViewById(R.id.add).performClick();
        assertEquals("image/*", shadowOf(w).getNextStartedActivityForResult().intent.getType());
    }

    @Test
    public void reader() throws Exception {
        // 300 lines of text, enough to fill more than one page.
        Path f = Files.writeString(Files.createTempFile("b", null), "正文\n".repeat(300));
        BookModel book = new BookModel();
        book.save();
        TurnBookActivity r = start(TurnBookActivity.class, new Intent().putExtra("path", f.toString()).putExtra("id", book.id));
        View v = r.findViewById(R.id.nurReaderView);
        // An ACTION_UP near the right edge turns the page. Read back from LitePal, the book then
        // has num 1 and tatol above 1.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, v.getWidth() - 1, 10, 0));
        book = LitePal.find(BookModel.class, book.id);
        assertTrue(book.num == 1 && book.tatol > 1);
    }
}
