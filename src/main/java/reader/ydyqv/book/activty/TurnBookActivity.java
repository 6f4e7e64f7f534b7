/*
 * Displays a plain-text book from a file path in a page-turning reader view and records the
 * reading position. start passes the title, file path and LitePal record id as extras. initData
 * builds a BookLoader that returns the file's whole text, hands it to NurReaderView and registers
 * this activity for page changes. Each page change writes the current page and page count back to
 * the BookModel record, and banners from AdActivity fill two containers.
 */
package reader.ydyqv.book.activty;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melrirel.iuiqy.ib.R;
import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.nurmemet.readbook.BookLoader;
import com.nurmemet.readbook.FileUtils;
import com.nurmemet.readbook.PageChangeListener;
import com.nurmemet.readbook.ReaderConfig;

import org.litepal.LitePal;

import reader.book.ad.AdActivity;
import reader.ydyqv.book.entity.BookModel;

public class TurnBookActivity extends AdActivity implements PageChangeListener {

    @BindView(R.id.nurReaderView)
    NurReaderView nurReaderView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    public static void start(Context context, String title, String path, long id) {
        context.startActivity(new Intent(context, TurnBookActivity.class).putExtra("path", path).putExtra("title", title).putExtra("id", id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_book;
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        topbar.setTitle(title);
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String path = getIntent().getStringExtra("path");
        // The loader's content is the full text of the file at path, read through FileUtils when
        // the loader asks for it.
        BookLoader loader = new BookLoader(this) {
            @Override
            public String getContent() {
                return FileUtils.readText(path);
            }

            @Override
            public String e() {
                return "";
            }
        };
        loader.setConfig(new ReaderConfig(this));
        loader.h(false);
        nurReaderView.loadBook(loader);
        nurReaderView.setmPageChangeListeners(this);

        // Passes both banner containers to the showBanner inherited from AdActivity. The second
        // one is looked up here because it has no bound field.
        showBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    @Override
    public void onPageChanged(int currentPage, int pageCount, float fractionRead) {
        Log.i("8899", "onChange: " + currentPage);
        // Saves the reading progress on the book: the current page and the page count.
        BookModel book = LitePal.find(BookModel.class, getIntent().getLongExtra("id", 0L));
        book.num = currentPage;
        book.tatol = pageCount;
        book.save();
    }
}
