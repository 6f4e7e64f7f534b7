/*
 * Settings screen that mirrors the stored personalised-recommendation choice in the
 * R.id.qib_user_notice icon and routes taps on its rows to feedback, the two privacy pages or the
 * about screen. BaseActivity inflates fragment_setting_ui and binds both fields before initViews
 * runs, so they are ready when it reads them.
 */
package com.melrirel.iuiqy.ib.activty;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import reader.book.ad.AdSdkManager;
import reader.ydyqv.book.activty.AboutActivity;
import reader.ydyqv.book.activty.FeedbackActivity;
import reader.ydyqv.book.activty.PrivacyActivity;
import reader.ydyqv.book.base.BaseActivity;

/**
 * The settings page as a screen of its own.
 */
public class SettingActivity extends BaseActivity {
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
        topBar.setTitle("设置");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The stored preference defaults to true, so on a first visit the open icon shows.
        qib_user_notice.setImageResource(AdSdkManager.isPersonalRecommendEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
    }

    /**
     * Ids that match no branch are ignored.
     */
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.feedback) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (id == R.id.policy) {
            // The policy row passes 1 to PrivacyActivity.start and the privacy row below passes 0.
            PrivacyActivity.start(this, 1);
        } else if (id == R.id.layoutPrivacy) {
            PrivacyActivity.start(this, 0);
        } else if (id == R.id.layoutAbout) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.qib_user_notice) {
            // The new state is the inverse of the stored one. It is saved first and then the icon
            // and toast are updated to match, so the screen and the preference stay in step.
            boolean enabled = !AdSdkManager.isPersonalRecommendEnabled();
            AdSdkManager.setPersonalRecommendEnabled(enabled);
            qib_user_notice.setImageResource(enabled ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
            Toast.makeText(this, enabled ? "个性化推荐已开启" : "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
        }
    }
}
