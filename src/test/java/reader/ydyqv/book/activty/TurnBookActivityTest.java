/*
 * Checks that page turns in TurnBookActivity's NurReaderView are written back to the book's
 * LitePal row. A 400-line text file is saved as a type-1 book, and the reader is opened with its
 * path, title and id. Taps at the right edge then turn forward and a tap at the left edge turns
 * back.
 */
package reader.ydyqv.book.activty;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.melrirel.iuiqy.ib.R;
import com.nurmemet.readbook.widget.NurReaderView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reader.book.ad.AdConfig;
import reader.ydyqv.book.entity.BookModel;

@RunWith(RobolectricTestRunner.class)
public class TurnBookActivityTest {
    /**
     * Sends only an ACTION_UP at height 10, and x picks the side of the view that is tapped.
     */
    static void tap(NurReaderView v, float x) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void pageTurnsStoreTheReadingProgress() throws Exception {
        AdConfig.closeAd = true;
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "b.txt");
        Files.writeString(file.toPath(), "第一行文字。\n".repeat(400));
        BookModel book = ShelfTest.book(1, file.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TurnBookActivity.class)
                .putExtra("path", book.path).putExtra("title", book.name).putExtra("id", book.id);
        TurnBookActivity turn = Robolectric.buildActivity(TurnBookActivity.class, intent).setup().get();
        NurReaderView reader = turn.findViewById(R.id.nurReaderView);

        // After two forward turns num is 2, and tatol must exceed 2, so the text spans more pages
        // than were turned.
        tap(reader, reader.getWidth() - 1);
        tap(reader, reader.getWidth() - 1);
        BookModel stored = LitePal.find(BookModel.class, book.id);
        assertEquals(2, stored.num);
        assertTrue(stored.tatol > 2);
        // A tap at x = 1 turns back one page, so the stored num drops to 1.
        tap(reader, 1);
        assertEquals(1, LitePal.find(BookModel.class, book.id).num);
    }
}
