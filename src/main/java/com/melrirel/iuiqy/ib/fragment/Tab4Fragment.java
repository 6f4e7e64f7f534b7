package com.melrirel.iuiqy.ib.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrirel.iuiqy.ib.R;
import com.melrirel.iuiqy.ib.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.l;
import com.quexin.pickmedialib.m;
import com.quexin.pickmedialib.n;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private ActivityResultLauncher<m> pickLauncher;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.u("语录");

        // The listener reads pickLauncher at click time, so assigning it a few lines below is
        // fine.
        topbar.s("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m options = new m();
                options.q();
                options.r(1);
                pickLauncher.launch(options);
            }
        });

        // 注册 ActivityResult Launcher
        pickLauncher = registerForActivityResult(
                new l(),
                new ActivityResultCallback<n>() {
                    @Override
                    public void onActivityResult(n result) {
                        if (result.d()) {
                            result.b();
                        }
                    }
                }
        );
    }

    @Override
    protected void afterInit() {

    }
}
