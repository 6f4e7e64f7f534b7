/*
 * Entry screen that handles the privacy prompt before the start-up flow. When
 * PrivacyChecker.showIfNeeded returns false, LauncherActivity starts at once. Otherwise the
 * callback starts it on agreement, or just closes this screen on refusal.
 */
package reader.ydyqv.book.activty;

import android.content.Intent;

import com.melrirel.iuiqy.ib.R;

import reader.ydyqv.book.base.BaseActivity;
import reader.ydyqv.book.view.PrivacyChecker;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        if (!PrivacyChecker.showIfNeeded(this, new PrivacyChecker.PrivacyCallback() {
            @Override
            public void onAgree() {
                startActivity(new Intent(context, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {

                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
