/*
 * Robolectric tests for the bookshelf and the local-book import flow, backed by the LitePal
 * database. The shelf test saves a read book (type 1, with a path) and a written book (type 2, no
 * path), then checks that tapping each grid cell starts the matching screen with that book's id.
 * The import test walks AddLocalBookActivity through its validation toasts and runs a real
 * CheckFileActivity on the file-picker intent. It then feeds the picker's result back, picks a
 * cover and checks the stored row. TurnBookActivityTest reuses tapItem and book.
 */
package reader.ydyqv.book.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static reader.ydyqv.book.activty.WriteBookTest.*;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrirel.iuiqy.ib.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import reader.book.ad.AdConfig;
import reader.ydyqv.book.entity.BookModel;

@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    @Before
    public void setUp() {
        // Ads are switched off so screens open without an ad step, and an external storage
        // directory named sd is registered for the tests that write files.
        AdConfig.closeAd = true;
        ShadowEnvironment.addExternalDir("sd");
    }

    /**
     * Runs pending main-looper work before looking up the holder at the position, so the list has
     * bound its items. Returns the intent the click started, or null if none.
     */
    static Intent tapItem(Activity a, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Saves a BookModel named 书 followed by the type, e.g. type 1 gives 书1; callers read its id
     * after save().
     */
    static BookModel book(int type, String path) {
        BookModel b = new BookModel();
        b.name = "书" + type;
        b.type = type;
        b.path = path;
        b.save();
        return b;
    }

    @Test
    public void shelfShowsEveryBookAndOpensItsScreen() {
        MyBookActivity empty = Robolectric.setupActivity(MyBookActivity.class);
        // Before any book is saved, the adapter shows its empty view.
        assertTrue(((BaseQuickAdapter<?, ?>) ((RecyclerView) empty.findViewById(R.id.rv)).getAdapter()).hasEmptyView());

        BookModel read = book(1, "/sdcard/a.txt");
        BookModel written = book(2, null);
        MyBookActivity shelf = Robolectric.setupActivity(MyBookActivity.class);
        RecyclerView rv = shelf.findViewById(R.id.rv);
        // The grid shows three books per row, and the two books saved above are its only items.
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(2, rv.getAdapter().getItemCount());
        // Position 0 is the type-1 book and opens the reader with its path and id; position 1 is
        // the type-2 book and opens the writing screen with its id.
        Intent turn = tapItem(shelf, R.id.rv, 0);
        assertEquals(TurnBookActivity.class.getName(), turn.getComponent().getClassName());
        assertEquals("/sdcard/a.txt", turn.getStringExtra("path"));
        assertEquals(read.id, turn.getLongExtra("id", 0));
        Intent write = tapItem(shelf, R.id.rv, 1);
        assertEquals(WriteActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(written.id, write.getLongExtra("id", 0));
    }

    @Test
    public void importABookPickedFromExternalStorage() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "books");
        dir.mkdirs();
        File txt = new File(dir, "a.txt");
        Files.writeString(txt.toPath(), "正文");
        // The .md file sits beside the .txt, yet the list below must hold exactly one entry.
        Files.writeString(new File(dir, "b.md").toPath(), "x");

        AddLocalBookActivity add = Robolectric.setupActivity(AddLocalBookActivity.class);
        // Save attempts before a field is filled raise that field's toast, in this order: name,
        // book file, cover.
        save(add, "书籍名称不能为空");
        type(add, R.id.inputst, "书");
        save(add, "书籍不能为空");
        add.findViewById(R.id.bookFile).performClick();
        Intent pickFile = shadowOf(add).getNextStartedActivityForResult().intent;
        // The picker intent is run for real. CheckFileActivity fills its list asynchronously, so
        // the loop waits up to 200 × 20 ms.
        CheckFileActivity check = Robolectric.buildActivity(CheckFileActivity.class, pickFile).setup().get();
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) ((RecyclerView) check.findViewById(R.id.list)).getAdapter();
        for (int i = 0; i < 200 && found.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, found.getData().size());
        tapItem(check, R.id.list, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        Intent result = shadowOf(check).getResultIntent();
        assertEquals(txt.getPath(), result.getStringExtra("path"));
        // Feeding the picker's result back must set the file button's text to the bare file name.
        shadowOf(add).receiveResult(pickFile, Activity.RESULT_OK, result);
        assertEquals("a.txt", ((TextView) add.findViewById(R.id.bookFile)).getText().toString());

        save(add, "书籍封面不能为空");
        add.findViewById(R.id.coverImage).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/c.png")));
        add.findViewById(R.id.topbar_right_btn).performClick();
        BookModel saved = LitePal.findLast(BookModel.class);
        // One assertion covers name, type and path together: 书 + 1 + the txt path.
        assertEquals("书1" + txt.getPath(), saved.name + saved.type + saved.path);
        assertEquals(MyBookActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }
}
