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

import g.d.a.f.b;
import g.d.a.h.e_2;
import g.d.a.h.f_2;

import org.litepal.LitePal;

import reader.book.ad.AdActivity;
import reader.ydyqv.book.entity.BookModel;

public class TurnBookActivity extends AdActivity implements g.d.a.g.a {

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
        b loader = new b(this) {
            @Override
            public String b() {
                return e_2.a(path);
            }

            @Override
            public String e() {
                return "";
            }
        };
        loader.g(new f_2(this));
        loader.h(false);
        nurReaderView.h(loader);
        nurReaderView.setmPageChangeListeners(this);

        showBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    @Override
    public void c(int position, int positionOffset, float positionOffsetPixels) {
        Log.i("8899", "onChange: " + position);
        // Saves the reading progress on the book: the current page and the page count.
        BookModel book = LitePal.find(BookModel.class, getIntent().getLongExtra("id", 0L));
        book.num = position;
        book.tatol = positionOffset;
        book.save();
    }
}
