/*
 * Robolectric tests for writing a book: AddNewBookActivity, then WriteActivity with its chapter
 * list, then EditActivity for one chapter. The first test fills the form one field at a time,
 * checking the toast each save attempt raises, then adds a chapter through a dialog and edits it.
 * The second opens the form with an id extra and checks that saving updates that row in place.
 * ShelfTest also uses save, type and text.
 */
package reader.ydyqv.book.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrirel.iuiqy.ib.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import reader.book.ad.AdConfig;
import reader.ydyqv.book.entity.BookModel;
import reader.ydyqv.book.entity.ZjModel;

@RunWith(RobolectricTestRunner.class)
public class WriteBookTest {
    @Before
    public void setUp() {
        AdConfig.closeAd = true;
        ShadowEnvironment.addExternalDir("sd");
    }

    /**
     * Taps the top-bar right button and asserts the latest toast, so validation messages can be
     * stepped through in order.
     */
    static void save(Activity a, String toast) {
        a.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the first view in the dialog whose text contains the given text, e.g. the 确定 button;
     * out.get(0) throws IndexOutOfBoundsException if nothing matches.
     */
    static void tapText(Dialog d, String text) {
        ArrayList<View> out = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        out.get(0).performClick();
    }

    @Test
    public void writeABookAddAChapterAndEditIt() {
        AddNewBookActivity add = Robolectric.setupActivity(AddNewBookActivity.class);
        // Required fields are checked in this order: name, cover, description, category.
        save(add, "书籍名称不能为空");
        type(add, R.id.edit1, "书名");
        save(add, "书籍封面不能为空");
        add.findViewById(R.id.coverButton).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // The cover comes back as a file URI, and the stored imgPath is its path part.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/c.png")));
        save(add, "书籍简介不能为空");
        type(add, R.id.edit2, "简介");
        save(add, "书籍分类不能为空");
        type(add, R.id.edit3, "玄幻");
        add.findViewById(R.id.topbar_right_btn).performClick();
        BookModel book = LitePal.findLast(BookModel.class);
        // Type 2 is the written-book type, the one ShelfTest expects to open the writing screen.
        assertEquals(2, book.type);
        assertEquals("/sdcard/c.png", book.imgPath);

        // This chapter is tied to the book's parentId before WriteActivity opens, so the list
        // later holds it plus the chapter added through the dialog: two items.
        ZjModel old = new ZjModel("旧", 5);
        old.setZpid(book.parentId);
        old.save();
        Intent next = shadowOf(add).getNextStartedActivity();
        WriteActivity write = Robolectric.buildActivity(WriteActivity.class, next).setup().get();
        // The three header views show name, category and description, in that order.
        assertEquals("书名玄幻简介", text(write, R.id.tv1) + text(write, R.id.tv2) + text(write, R.id.tv3));
        write.findViewById(R.id.addChapter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty name raises a toast and leaves the dialog open.
        tapText(dialog, "确定");
        assertEquals("请填入章节名称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The name field is found among the dialog's touchable views rather than by id.
        for (View v : dialog.getWindow().getDecorView().getTouchables()) {
            if (v instanceof EditText) ((EditText) v).setText("新");
        }
        tapText(dialog, "确定");
        assertFalse(dialog.isShowing());

        RecyclerView rv = write.findViewById(R.id.rv);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets the adapter show both the old chapter and the new one.
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, shadowOf(write).getNextStartedActivity()).setup().get();
        // The chapter at position 1 opens with 第六章 in the top bar and its current name in edit1.
        assertEquals("第六章", ((TextView) ((ViewGroup) edit.findViewById(R.id.topbar)).getChildAt(0)).getText().toString());
        assertEquals("新", text(edit, R.id.edit1));
        type(edit, R.id.edit1, "改");
        type(edit, R.id.edit2, "正文");
        save(edit, "保存成功");
        // The edit is read back through WriteActivity's adapter item at position 1.
        ZjModel saved = write.getChapterAdapter().getItem(1);
        assertEquals("改正文", saved.getZjname() + saved.getZjcontent());
    }

    @Test
    public void anIdExtraEditsThatBook() {
        BookModel b = new BookModel();
        b.name = "旧";
        b.imgPath = "/sdcard/c.png";
        b.describe = "简介";
        b.part = "玄幻";
        b.parentId = 7;
        b.save();
        // An id extra loads that book into the form instead of an empty one.
        AddNewBookActivity add = Robolectric.buildActivity(AddNewBookActivity.class, new Intent().putExtra("id", b.id)).setup().get();
        assertEquals("旧简介玄幻", text(add, R.id.edit1) + text(add, R.id.edit2) + text(add, R.id.edit3));
        type(add, R.id.edit1, "新");
        add.findViewById(R.id.topbar_right_btn).performClick();
        List<BookModel> all = LitePal.findAll(BookModel.class);
        // Saving must update the existing row rather than insert a second one, and the next screen
        // receives the same id.
        assertEquals(1, all.size());
        assertEquals("新简介玄幻", all.get(0).name + all.get(0).describe + all.get(0).part);
        assertEquals(7, all.get(0).parentId); // its chapters stay with it
        assertEquals(b.id, shadowOf(add).getNextStartedActivity().getLongExtra("id", 0));
    }
}
