/*
 * Routes every click on the settings screen through viewClick(), which dispatches on the view id.
 * Feedback and about start their activities. The two privacy rows open PrivacyActivity with
 * different arguments. The notice icon flips the personal-recommendation flag that AdSdkManager
 * stores. initViews() sets the top bar title and picks the icon drawable from that flag.
 */
package com.melrirel.iuiqy.ib.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrirel.iuiqy.ib.R;
import reader.ydyqv.book.activty.AboutActivity;
import reader.ydyqv.book.activty.FeedbackActivity;
import reader.ydyqv.book.activty.PrivacyActivity;
import reader.book.ad.AdSdkManager;
import reader.ydyqv.book.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Settings page. The recommendation icon always mirrors AdSdkManager.isPersonalRecommendEnabled() when the
 * view is built and after each toggle.
 */
public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");

        // 初始化当前状态显示
        if (AdSdkManager.isPersonalRecommendEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    /**
     * The annotation lists no ids. SettingFragment_ViewBinding attaches this method to
     * qib_user_notice, feedback, policy, layoutPrivacy and layoutAbout, so a new clickable row
     * needs both a case here and a listener there.
     */
    @OnClick
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.feedback: // 意见反馈
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.qib_user_notice:
                // The flag is read before it is written, so each tap inverts what is stored. For
                // example, if it is enabled, the icon becomes the closed one, false is saved and
                // the "closed" toast shows.
                if (AdSdkManager.isPersonalRecommendEnabled()) {
                    // 当前为开启状态 -> 切换为关闭
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkManager.setPersonalRecommendEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    // 当前为关闭状态 -> 切换为开启
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkManager.setPersonalRecommendEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.policy:
                // policy passes 1 and layoutPrivacy passes 0; the two rows differ only in this
                // argument.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy: // 隐私说明
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.layoutAbout: // 关于我们
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            // Ids not listed above fall through without any action.
            default:
                break;
        }
    }
}
