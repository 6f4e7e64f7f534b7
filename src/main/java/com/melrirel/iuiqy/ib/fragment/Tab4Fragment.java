/*
 * Shows a titled top bar whose right-hand "选择" button starts an image pick through
 * PickMediaContract, using a launcher registered in initViews(). The click handler reads
 * pickLauncher only when tapped, so registering it after creating the button works once
 * initViews() has finished. onAdClosed() has an empty body.
 */
package com.melrirel.iuiqy.ib.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrirel.iuiqy.ib.R;
import reader.book.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaOptions;
import com.quexin.pickmedialib.PickMediaResult;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Assigned by registerForActivityResult below. AndroidX requires that registration to happen
     * before the fragment reaches STARTED.
     */
    private ActivityResultLauncher<PickMediaOptions> pickLauncher;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("语录");

        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickMediaOptions options = new PickMediaOptions();
                options.chooseImage();
                // Request code 1 tags this pick; the callback reads a code back through
                // getRequestCode().
                options.setRequestCode(1);
                pickLauncher.launch(options);
            }
        });

        // 注册 ActivityResult Launcher
        pickLauncher = registerForActivityResult(
                new PickMediaContract(),
                new ActivityResultCallback<PickMediaResult>() {
                    @Override
                    public void onActivityResult(PickMediaResult result) {
                        // Only a result whose isPicked() is true is examined further.
                        if (result.isPicked()) {
                            result.getRequestCode();
                        }
                    }
                }
        );
    }

    @Override
    protected void onAdClosed() {

    }
}
