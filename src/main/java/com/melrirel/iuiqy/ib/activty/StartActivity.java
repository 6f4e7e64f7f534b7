/*
 * Entry screen that only checks privacy consent. If PrivacyChecker shows its prompt, the callback
 * decides what happens next: agreeing opens LauncherActivity, and disagreeing just closes this
 * screen. If no prompt is shown, LauncherActivity opens at once. Every path calls finish(), so
 * this screen does not stay on the back stack.
 */
package com.melrirel.iuiqy.ib.activty;

import android.content.Intent;

import com.melrirel.iuiqy.ib.R;
import reader.ydyqv.book.base.BaseActivity;
import reader.ydyqv.book.activty.LauncherActivity;
import reader.ydyqv.book.view.PrivacyChecker;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // Because the result is negated, a false return from showIfNeeded means the code goes
        // straight to LauncherActivity below. A true return leaves the next step to the callback.
        boolean startNext = !PrivacyChecker.showIfNeeded(this, new PrivacyChecker.PrivacyCallback() {
            @Override
            public void onAgree() {
                startActivity(new Intent(context, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        if (startNext) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
