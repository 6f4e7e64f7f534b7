/*
 * Opens WriteActivity1 by two routes, both deferred behind showAd(). The three shiyong buttons
 * store their id in clickedId and a preset genre title in selectedTitle. The shiyong_ic child of a
 * horizontal list row stores its adapter position in pendingPosition. onAdClosed() posts a
 * runnable that tests each marker against -1, launches for whichever is set, and resets both.
 * Glide loads three header images from fixed addresses, and the settings button opens
 * SettingActivity without an ad.
 */
package com.melrirel.iuiqy.ib.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrirel.iuiqy.ib.R;
import com.melrirel.iuiqy.ib.activty.SettingActivity;
import com.melrirel.iuiqy.ib.activty.WriteActivity1;
import reader.book.ad.AdFragment;
import com.melrirel.iuiqy.ib.adapter.HorizontalAdapter;
import reader.ydyqv.book.entity.DataModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Writing tab. The three buttons and the horizontal list both go through showAd(). onAdClosed()
 * then opens WriteActivity1 with either a "title" or a "position1" extra.
 */
public class Tab3Frament extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.img1)
    QMUIRadiusImageView2 img1;
    @BindView(R.id.img2)
    QMUIRadiusImageView2 img2;
    @BindView(R.id.img3)
    QMUIRadiusImageView2 img3;

    @BindView(R.id.mine_btn)
    QMUIAlphaImageButton mine_btn;

    private HorizontalAdapter tabAdapter;

    /**
     * -1 means no button click is pending; any other value is the clicked view id. selectedTitle
     * is read only when this is set.
     */
    private int clickedId = -1;
    private String selectedTitle;

    /**
     * Shared by both launch branches, each of which builds a new Intent before starting it.
     */
    private Intent pendingIntent;


    /**
     * -1 means no list row is pending; otherwise it holds the adapter position, for example 2 for
     * the third row.
     */
    private int pendingPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        // 配置 RecyclerView
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The horizontal list is filled from DataModel.getData() in the order that call returns.
        tabAdapter = new HorizontalAdapter(DataModel.getData());
        rv.setAdapter(tabAdapter);

        Glide.with(getContext())
                .load("https://pic.rmb.bdstatic.com/0f40b5d40fc36cec5eb4d8488e9756bf.jpeg")
                .into(img1);
        Glide.with(getContext())
                .load("https://img1.baidu.com/it/u=1071761372,2457543177&fm=253&fmt=auto&app=138&f=JPEG?w=896&h=480")
                .into(img2);
        Glide.with(getContext())
                .load("https://img1.baidu.com/it/u=1861519161,179470002&fm=253&fmt=auto&app=138&f=JPEG?w=891&h=500")
                .into(img3);

        // No item click listener is set, so only taps on shiyong_ic inside a row reach the handler
        // and taps elsewhere on the row do nothing.
        tabAdapter.addChildClickViewIds(R.id.shiyong_ic);
        tabAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // i is the row's adapter position, which later becomes the "position1" extra.
                pendingPosition = i;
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
        rv.post(new Runnable() {
            @Override
            public void run() {
                // 处理 shiyong_btn 点击后的跳转
                if (clickedId != -1) {
                    pendingIntent = new Intent(context, WriteActivity1.class);
                    // The title is the genre string chosen in onClick(), for example "玄幻小说生成" for
                    // shiyong_btn.
                    pendingIntent.putExtra("title", selectedTitle);
                    startActivity(pendingIntent);
                }
                // Resetting after the check keeps a later onAdClosed() from reopening the same
                // page.
                clickedId = -1;
                // 处理 RecyclerView 项点击后的跳转
                if (pendingPosition != -1) {
                    pendingIntent = new Intent(context, WriteActivity1.class);
                    // The extra holds an int: tapping the first row passes 0.
                    pendingIntent.putExtra("position1",pendingPosition);
                    startActivity(pendingIntent);
                }
                pendingPosition = -1;
            }
        });
    }

    /**
     * Each button maps to one fixed title, which WriteActivity1 receives as the "title" extra.
     */
    @OnClick({R.id.shiyong_btn, R.id.shiyong_btn2, R.id.shiyong_btn3})
    public void onClick(View view) {
        clickedId = view.getId();
        switch (view.getId()) {
            case R.id.shiyong_btn:
                selectedTitle = "玄幻小说生成";
                break;
            case R.id.shiyong_btn2:
                selectedTitle = "仙侠小说生成";
                break;
            case R.id.shiyong_btn3:
                selectedTitle = "武侠小说生成";
                break;
            default:
                break;
        }
        // Both markers are set before showAd(), so they are in place when the posted check in
        // onAdClosed() runs.
        showAd();
    }


}
