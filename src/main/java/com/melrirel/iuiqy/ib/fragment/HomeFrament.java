/*
 * Splits one repository list into three non-overlapping slices: items 0–29 go to a three-column
 * grid, 30–49 to the first vertical list and 50–69 to the second. All three click listeners write
 * the same selectedData field, so the last tap before the ad closes is the one that opens. The
 * detail screen starts from a runnable posted in onAdClosed(), not from the click itself.
 * initViews() dereferences every bound field, so it can only run after HomeFrament_ViewBinding has
 * filled them.
 */
package com.melrirel.iuiqy.ib.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrirel.iuiqy.ib.R;
import reader.ydyqv.book.activty.ArticleDetailActivity;
import com.melrirel.iuiqy.ib.activty.SettingActivity;
import reader.book.ad.AdFragment;
import com.melrirel.iuiqy.ib.adapter.ArticleGridAdapter;
import com.melrirel.iuiqy.ib.adapter.ArticleListAdapter;
import com.melrirel.iuiqy.ib.data.DataRepository;
import reader.ydyqv.book.decoration.GridSpacingItemDecoration;
import reader.ydyqv.book.entity.DataModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

/**
 * Home tab. Three lists show consecutive slices of one repository list. A tap on any of them
 * stores the item and calls showAd(), and onAdClosed() later opens the stored item.
 */
public class HomeFrament extends AdFragment {
    /**
     * Filled by HomeFrament_ViewBinding, which requires each of these ids in fragment_home_ui and
     * fails at binding time if one is absent.
     */
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.rv3)
    RecyclerView rv3;

    /**
     * Null means no article is waiting for the ad to close. It is set by any of the three lists
     * and cleared after each posted check.
     */
    private DataModel selectedData;
    private ArticleGridAdapter gridAdapter;
    /**
     * The two ArticleListAdapter fields are kept so their click listeners can map a position back
     * to an item in their own slice.
     */
    private ArticleListAdapter rv2Adapter;
    private ArticleListAdapter rv3Adapter;

    @BindView(R.id.mine_btn)
    QMUIAlphaImageButton mine_btn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        // 第一个列表：3列网格布局
        rv1.setLayoutManager(new GridLayoutManager(context, 3));

        // 使用自定义 ItemDecoration
        rv1.addItemDecoration(new GridSpacingItemDecoration(3,
                QMUIDisplayHelper.dp2px(context, 45),
                QMUIDisplayHelper.dp2px(context, 30)
        ));

        // subList returns a view of indices 0 to 29 of the list this call returns. The three
        // slices together need at least 70 entries; with fewer, subList throws
        // IndexOutOfBoundsException.
        List<DataModel> list1 = DataRepository.getList().subList(0,30);
        gridAdapter = new ArticleGridAdapter(list1);
        rv1.setAdapter(gridAdapter);
        // The position given to this listener is an index within list1, so position 4 is
        // repository item 4.
        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is stored before showAd(), so it is already in place when onAdClosed()
                // reads it.
                selectedData = gridAdapter.getItem(position);
                showAd();
            }
        });

        // 第二个列表：单列布局
        rv2.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Positions here are offset by 30: position 0 is repository item 30 and position 19 is
        // item 49.
        List<DataModel> list2 = DataRepository.getList().subList(30,50);
        rv2Adapter = new ArticleListAdapter(list2);
        rv2.setAdapter(rv2Adapter);
        rv2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedData = rv2Adapter.getItem(position);
                showAd();
            }
        });


        // 第三个列表：单列布局
        rv3.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Positions here are offset by 50: position 0 is repository item 50 and position 19 is
        // item 69.
        List<DataModel> list3 = DataRepository.getList().subList(50,70);
        rv3Adapter = new ArticleListAdapter(list3);
        rv3.setAdapter(rv3Adapter);
        rv3Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedData = rv3Adapter.getItem(position);
                showAd();
            }
        });

        // The settings button opens SettingActivity directly and skips the ad step. Its row is
        // hidden in the shared layout and shown only here.
        ((View) mine_btn.getParent().getParent()).setVisibility(View.VISIBLE);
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
        // post() runs the launch on a later pass of the main thread's queue instead of inside the
        // ad-close callback. The null check lets an ad close with no tap stored do nothing.
        // Clearing afterwards stops a later close from reopening the same article.
        rv1.post(new Runnable() {
            @Override
            public void run() {
                if (selectedData != null) {
                    ArticleDetailActivity.start(context, selectedData);
                }
                selectedData = null;
            }
        });
    }

}
