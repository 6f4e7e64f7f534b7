/*
 * Builds the settings screen: a top bar title, a personalized-recommendation toggle icon, and four
 * rows that open the privacy, policy, feedback and about screens. The toggle's icon and its
 * visibility are set once in initViews from AdSdkManager's stored flag and the channel string
 * resource. After that, viewClick flips the stored flag and the icon together, so the two stay in
 * step.
 */
package reader.ydyqv.book.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import reader.ydyqv.book.activty.AboutActivity;
import reader.ydyqv.book.activty.FeedbackActivity;
import reader.ydyqv.book.activty.PrivacyActivity;
import reader.book.ad.AdFragment;
import reader.book.ad.AdSdkManager;

public class SettingFragment extends AdFragment {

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
        topBar.setTitle("个人中心");
        // The icon mirrors the stored flag at setup time. viewClick later swaps it on each tap, so
        // both places must use the same open and close drawables.
        qib_user_notice.setImageResource(AdSdkManager.isPersonalRecommendEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // The personalized recommendation switch is only offered on these channels
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel))
                || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so on any other channel the icon takes no layout space
            // and cannot be tapped.
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    /**
     * Every id listed here also needs a listener in SettingFragment_ViewBinding, which sends all
     * five clicks to this one method.
     */
    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout})
    public void viewClick(View view) {
        switch (view.getId()) {
            // Both rows open PrivacyActivity and differ only in the int they pass: 0 for the
            // privacy row and 1 for the policy row.
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layoutAbout:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.qib_user_notice:
                // Reads the current flag, then writes its opposite and sets the matching icon, so
                // a tap while enabled disables it and a tap while disabled enables it. The toast
                // confirms the new state.
                if (AdSdkManager.isPersonalRecommendEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkManager.setPersonalRecommendEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkManager.setPersonalRecommendEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }
}
