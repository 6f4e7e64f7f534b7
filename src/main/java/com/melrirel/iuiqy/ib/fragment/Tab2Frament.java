package com.melrirel.iuiqy.ib.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrirel.iuiqy.ib.R;
import com.melrirel.iuiqy.ib.activty.AddsjActivity;
import com.melrirel.iuiqy.ib.activty.SettingActivity;
import com.melrirel.iuiqy.ib.activty.TurnBookActivity;
import com.melrirel.iuiqy.ib.ad.AdFragment;
import com.melrirel.iuiqy.ib.adapter.SjAdapter;
import com.melrirel.iuiqy.ib.entity.SjModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;

import g.a.a.a.a.a;
import g.a.a.a.a.c.d_2;
import g.a.a.a.a.c.e_2;

import java.util.List;

import org.litepal.LitePal;

/**
 * List of saved SjModel records, newest first. A tap opens TurnBookActivity, a long press asks
 * before deleting, and the add button goes through showAd().
 */
public class Tab2Frament extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    private SjAdapter sjAdapter;

    @BindView(R.id.add_btn)
    QMUIAlphaImageButton add_btn;

    @BindView(R.id.mine_btn)
    QMUIAlphaImageButton mine_btn;

    /**
     * -1 means no add is pending. afterInit() opens AddsjActivity only when this holds a view id.
     */
    private int pendingAddId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // "id desc" puts the latest record first. Every reload here uses the same order, so
        // adapter positions match the query.
        List<SjModel> list = LitePal.order("id desc").find(SjModel.class);
        sjAdapter = new SjAdapter(list);
        rv.setAdapter(sjAdapter);

        sjAdapter.R(new d_2() {
            @Override
            public void c(a<?, ?> adapter, View view, int position) {
                SjModel sjModel = sjAdapter.x(position);
                // The tapped record's name, path and id are passed together.
                TurnBookActivity.start(getContext(), sjModel.name, sjModel.path, sjModel.id);
            }
        });
        sjAdapter.T(new e_2() {
            @Override
            public boolean a(a adapter, View view, int position) {
                QMUIDialogBuilder<QMUIDialog.a> builder = new QMUIDialog.a(getActivity());
                builder.t("提示");
                QMUIDialog.a messageBuilder = (QMUIDialog.a) builder;
                messageBuilder.A("确定要删除吗？");
                messageBuilder.c("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                builder.b(0, "删除", 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // position is the row that was long-pressed. After the delete, the whole
                        // list is reloaded from LitePal, so the adapter matches the database.
                        LitePal.delete(SjModel.class, sjAdapter.x(position).getId());
                        List<SjModel> list = LitePal.order("id desc").find(SjModel.class);
                        sjAdapter.M(list);
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                messageBuilder.u();
                return true;
            }
        });

        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button id is recorded before showAd(), so the posted check in afterInit()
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
    protected void afterInit() {
        add_btn.post(() -> {
            if (pendingAddId != -1) {
                Intent intent = new Intent(getContext(), AddsjActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Reloading on every resume makes records saved in another screen appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        List<SjModel> list = LitePal.order("id desc").find(SjModel.class);
        sjAdapter.M(list);
    }


}
