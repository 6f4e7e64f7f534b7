package com.melrirel.iuiqy.ib.activty;

import android.content.Intent;

import com.melrirel.iuiqy.ib.R;
import com.melrirel.iuiqy.ib.base.BaseActivity;
import com.melrirel.iuiqy.ib.view.PolicyChecker;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void init() {
        // A true result hands navigation to the listener. A false result means nothing is pending,
        // so the launcher opens at once. Every path finishes this screen.
        boolean startNext = !PolicyChecker.check(this, new PolicyChecker.Listener() {
            @Override
            public void onAccepted() {
                startActivity(new Intent(context, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDeclined() {
                finish();
            }
        });
        if (startNext) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
