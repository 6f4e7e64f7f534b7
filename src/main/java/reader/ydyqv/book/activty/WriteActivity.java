/*
 * Screen for writing one book. It shows the book's cover, name, part and description, and lists
 * its chapters: the ZjModel rows whose zpid equals the book's parentId. initViews wires the top
 * bar, the add-chapter button and the list, then calls loadBook, which sets parentId before
 * loadChapters queries by it. Saving a chapter from the dialog, or a RefreshEvent, reloads the
 * list. Tapping a chapter opens EditActivity with that chapter's id. Views are looked up once and
 * then kept in viewCache.
 */
package reader.ydyqv.book.activty;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import reader.ydyqv.book.ViewIds;
import reader.book.ad.AdActivity;
import reader.ydyqv.book.adapter.ChapterAdapter;
import reader.ydyqv.book.entity.BookModel;
import reader.ydyqv.book.entity.RefreshEvent;
import reader.ydyqv.book.entity.ZjModel;

public final class WriteActivity extends AdActivity {

    public final ChapterAdapter getChapterAdapter() {
        return this.chapterAdapter;
    }

    public final long getParentId() {
        return this.parentId;
    }

    /**
     * Built when the field is initialised, so it exists before initViews attaches it to the list
     * and before any refresh event replaces its data.
     */
    private ChapterAdapter chapterAdapter = new ChapterAdapter();
    /**
     * Stays 0 until loadBook runs; every chapter query and each new chapter's zpid use this value.
     */
    private long parentId;
    private HashMap viewCache;

    /**
     * Delivered on the main thread because it replaces the adapter's data, which drives the
     * RecyclerView.
     */
    @Subscribe( threadMode = ThreadMode.MAIN)
    public final void refresh(RefreshEvent event) {
        loadChapters();
    }

    private void loadBook() {
        // An id of 0 is the default when the intent has no "id" extra, and it selects the last
        // saved book instead.
        long id = this.getIntent().getLongExtra("id", 0L);
        Object found;
        if (id == 0L) {
            found = LitePal.findLast(BookModel.class);
        } else {
            found = LitePal.find(BookModel.class, id);
        }

        // Needs a matching BookModel row, because the next line reads a field of the result
        // without a null check.
        BookModel book = (BookModel) found;
        this.parentId = book.parentId;
        Glide.with(mContext).load(book.imgPath).into((QMUIRadiusImageView2) this.findCachedView(ViewIds.imgCover));
        TextView textView = (TextView) this.findCachedView(ViewIds.tv1);
        textView.setText(book.name);
        textView = (TextView) this.findCachedView(ViewIds.tv2);
        textView.setText(book.part);
        textView = (TextView) this.findCachedView( ViewIds.tv3);
        textView.setText(book.describe);
        this.loadChapters();
    }

    private void loadChapters() {
        // The array holds the where clause followed by its argument, so this selects chapters
        // whose zpid equals parentId; setNewInstance then replaces the whole list.
        List chapters = LitePal.where(new String[]{"zpid = ?", String.valueOf(this.parentId)}).find(ZjModel.class);
        this.chapterAdapter.setNewInstance(chapters);
    }

    private void showAddChapterDialog() {
        // Declared final so the confirm listener can read the dialog's edit text.
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this.mContext);
        builder.setTitle("章节名称");
        builder.setPlaceholder("在此输入章节名称");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", DismissDialogListener.INSTANCE);
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public final void onClick(QMUIDialog dialog, int index) {
                CharSequence text = builder.getEditText().getText();
                // Null or empty input only shows a toast and leaves the dialog open for another
                // try.
                if (text != null && text.length() > 0) {
                    // Takes the highest zjnum among this book's chapters, and the new chapter gets
                    // the next number; with 1, 2 and 3 already saved, it gets 4.
                    Integer max = LitePal.where("zpid = ?", String.valueOf(WriteActivity.this.getParentId())).max(ZjModel.class, "zjnum", Integer.TYPE);
                    ZjModel zj = new ZjModel(text.toString(), max + 1);
                    zj.setZpid(WriteActivity.this.getParentId());
                    // The row is saved before the reload so the new chapter appears in the list.
                    zj.save();
                    loadChapters();
                    dialog.dismiss();
                } else {
                    Toast toast = Toast.makeText(WriteActivity.this, "请填入章节名称", Toast.LENGTH_SHORT);
                    toast.show();
                }

            }
        });
        builder.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout)this.findCachedView(ViewIds.topBar)).setTitle("写小说");
        ((QMUITopBarLayout)this.findCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                WriteActivity.this.finish();
            }
        });
        ((TextView)this.findCachedView(ViewIds.addChapter)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                showAddChapterDialog();
            }
        });
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        recyclerView.setAdapter(this.chapterAdapter);
        this.chapterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped chapter's database id goes to EditActivity as the "id" extra.
                Pair[] params = new Pair[]{TuplesKt.to("id", WriteActivity.this.getChapterAdapter().getItem(position).getId())};

                AnkoInternals.internalStartActivity(WriteActivity.this, EditActivity.class, params);
            }
        });
        // Called last, after the adapter is attached, so the chapters it loads are shown.
        this.loadBook();
    }

    /**
     * Creates the map on first use and stores each view under its id; an id that findViewById
     * cannot resolve maps to null, so it is looked up again on every call.
     */
    public View findCachedView(int  id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


}
