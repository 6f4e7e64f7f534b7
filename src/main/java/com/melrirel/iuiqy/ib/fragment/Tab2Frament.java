/*
 * Mirrors the LitePal BookModel table in a RecyclerView using one query ordered by "id desc". That
 * query runs in initViews(), again after a confirmed delete, and on every onResume(), so books
 * added from another screen appear on return. A row tap opens TurnBookActivity with the book's
 * name, path and id. The add button records its id in pendingAddId and calls showAd();
 * onAdClosed() then launches AddLocalBookActivity from a posted runnable.
 */
package com.melrirel.iuiqy.ib.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrirel.iuiqy.ib.R;
import reader.ydyqv.book.activty.AddLocalBookActivity;
import com.melrirel.iuiqy.ib.activty.SettingActivity;
import reader.ydyqv.book.activty.TurnBookActivity;
import reader.book.ad.AdFragment;
import reader.ydyqv.book.adapter.BookAdapter;
import reader.ydyqv.book.entity.BookModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.util.List;

import org.litepal.LitePal;

/**
 * List of saved BookModel records, newest first. A tap opens TurnBookActivity, a long press asks
 * before deleting, and the add button goes through showAd().
 */
public class Tab2Frament extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Its contents are replaced wholesale through setList rather than edited item by item.
     * onResume() uses it, so initViews() must have assigned it by then.
     */
    private BookAdapter sjAdapter;

    @BindView(R.id.add_btn)
    QMUIAlphaImageButton add_btn;

    @BindView(R.id.mine_btn)
    QMUIAlphaImageButton mine_btn;

    /**
     * -1 means no add is pending. onAdClosed() opens AddLocalBookActivity only when this holds a view id.
     */
    private int pendingAddId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // "id desc" puts the highest id first: ids 3, 7 and 5 show as 7, 5, 3.
        List<BookModel> list = LitePal.order("id desc").find(BookModel.class);
        sjAdapter = new BookAdapter(list);
        rv.setAdapter(sjAdapter);

        sjAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BookModel sjModel = sjAdapter.getItem(position);
                // The id is passed alongside the path so the reader can tie the opened file back
                // to its database row.
                TurnBookActivity.start(getContext(), sjModel.name, sjModel.path, sjModel.id);
            }
        });
        sjAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The confirmation dialog offers two actions; only the second one touches the
                // database.
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("确定要删除吗？");
                builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                // The 0 is the icon resource argument, meaning no icon, and ACTION_PROP_NEGATIVE
                // styles this choice as destructive.
                builder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Deletes by the database id of the row at the long-pressed position, then
                        // re-queries the whole table instead of removing one adapter item, so the
                        // shown order stays id desc.
                        LitePal.delete(BookModel.class, sjAdapter.getItem(position).getId());
                        List<BookModel> list = LitePal.order("id desc").find(BookModel.class);
                        sjAdapter.setList(list);
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                builder.show();
                // Returning true consumes the long press so it is not also treated as a click.
                return true;
            }
        });

        // The add and settings buttons' row is hidden in the shared layout and shown only here.
        ((View) add_btn.getParent().getParent()).setVisibility(View.VISIBLE);
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button id is recorded before showAd(), so the posted check in onAdClosed()
                // sees it.
                pendingAddId = v.getId();
                showAd();
            }
        });
        mine_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SettingActivity.class);
                startActivity(intent);
            }
        });


    }


    @Override
    protected void onAdClosed() {
        // post() defers the start to a later pass of the main thread, outside the ad-close
        // callback.
        add_btn.post(() -> {
            // Only the add_btn listener assigns this field, so the launch follows once an add tap
            // has recorded the button id.
            if (pendingAddId != -1) {
                Intent intent = new Intent(getContext(), AddLocalBookActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading here picks up rows inserted or deleted while another activity was in front.
        List<BookModel> list = LitePal.order("id desc").find(BookModel.class);
        sjAdapter.setList(list);
    }


}
