/*
 * Text reader screen. start() packs a file path, a title and a BookModel row id into an intent.
 * initViews() shows the title, builds a BookLoader whose content is the file read as text, and
 * hands it to NurReaderView. Every page change calls back into onPageChanged(), which loads the
 * row by id and overwrites its num and tatol fields. Reading progress is therefore saved on every
 * page turn, not when the screen closes.
 */
package com.melrirel.iuiqy.ib.activty;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.melrirel.iuiqy.ib.R;
import reader.book.ad.AdActivity;
import reader.ydyqv.book.entity.BookModel;
import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.nurmemet.readbook.BookLoader;
import com.nurmemet.readbook.FileUtils;
import com.nurmemet.readbook.PageChangeListener;
import com.nurmemet.readbook.ReaderConfig;

import org.litepal.LitePal;

public class TurnBookActivity extends AdActivity implements PageChangeListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.nurReaderView)
    NurReaderView nurReaderView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_book;
    }

    /**
     * These extra keys must match the ones read in initViews() and onPageChanged(). The id selects
     * the BookModel row that progress is saved to.
     */
    public static void start(Context context, String title, String path, long id) {
        context.startActivity(new Intent(context, TurnBookActivity.class)
                .putExtra("path", path)
                .putExtra("title", title)
                .putExtra("id", id)
        );

    }

    @Override
    protected void initViews() {
        String title = getIntent().getStringExtra("title");
        topbar.setTitle(title);
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String path = getIntent().getStringExtra("path");
        // The anonymous loader captures path from the intent. getContent() reads the whole file
        // again each time it is called.
        BookLoader bookLoader = new BookLoader(this) {

            @Override
            public String getContent() {
                return FileUtils.readText(path);
            }

            @Override
            public String e() {
                return "";
            }

        };
        // The loader is fully configured before loadBook() receives it.
        bookLoader.setConfig(new ReaderConfig(this));
        bookLoader.h(false);
        nurReaderView.loadBook(bookLoader);
        // Page changes reach this activity through onPageChanged().
        nurReaderView.setmPageChangeListeners(this);

    }

    // Saves the reading progress of the book
    @Override
    public void onPageChanged(int current, int total, float fractionRead) {
        Log.i("8899", "onChange: "+current) ;
        // Every page change queries the database again by id; if the "id" extra is absent, the id
        // defaults to 0. For example, turning to page 5 of a 120-page book stores num=5 and
        // tatol=120 on that row.
        BookModel sjModel = LitePal.find(BookModel.class,getIntent().getLongExtra("id",0L));
        sjModel.num=current;
        sjModel.tatol=total;
        sjModel.save();
    }
}
