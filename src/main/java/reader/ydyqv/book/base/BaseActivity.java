/*
 * Base for screens. onCreate sets the three context fields, inflates getLayoutId, binds annotated
 * views with ButterKnife, and then calls initViews and initData in that order, so both hooks can
 * use bound views. It also owns one loading dialog, shows one-second tip dialogs, and forwards
 * results under PermissionHelper.REQUEST_CODE to PermissionHelper.
 */
package reader.ydyqv.book.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import reader.ydyqv.book.util.PermissionHelper;

/**
 * Base for activities: sets the layout, binds views, then runs initViews and initData.
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * After onCreate, activity, context and mContext all refer to this same instance.
     */
    protected BaseActivity activity;
    protected Context context;
    protected Context mContext;
    /**
     * Only one loading dialog is tracked at a time, and showLoading replaces it.
     */
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    protected void showLoading(String msg) {
        // Any dialog still showing is dismissed first, so two spinners never stack and the old one
        // is not left open.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(4).setTipWord(msg).create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void showTip(View view, String msg) {
        showTip(view, 3, msg);
    }

    protected void showSuccessTip(View view, String msg) {
        showTip(view, 1, msg);
    }

    protected void showErrorTip(View view, String msg) {
        showTip(view, 2, msg);
    }

    /** Shows the tip for a second; the given view times its closing. */
    private void showTip(View view, int iconType, String msg) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(msg).create();
        tip.show();
        // The dismissal is posted on the given view, so the tip closes about 1000 ms later through
        // that view's queue.
        view.postDelayed(tip::dismiss, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The return from the all-files settings screen arrives here, because PermissionHelper
        // starts that screen for a result under REQUEST_CODE.
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            PermissionHelper.onResult(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers from the runtime permission dialog arrive here. On both paths PermissionHelper
        // rechecks the permissions and may run its waiting callback.
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            PermissionHelper.onResult(this);
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
