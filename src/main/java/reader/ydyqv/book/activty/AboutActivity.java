/*
 * About screen whose top bar shows a title and a right-side button with a back icon that closes
 * the screen, and whose version label shows fixed text.
 */
package reader.ydyqv.book.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import reader.ydyqv.book.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> {
            onBackClick(v);
        });
        // The version is a fixed string here and is not read from the installed package.
        version.setText("V1.5");
    }

    private void onBackClick(View v) {
        finish();
    }

}
