/*
 * Base for QMUI fragments. onCreateView inflates the layout from getLayoutId, binds ButterKnife
 * fields to it, and then calls initViews, so subclasses can use bound views there. onFirstShow
 * runs once per instance, on the first onViewCreated. The class also shows a short-lived loading
 * tip and passes results with PermissionHelper.REQUEST_CODE to onSystemPermissionBack. In
 * onDestroy it leaves EventBus if registered and cancels both of its dialogs.
 */
package reader.ydyqv.book.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import reader.ydyqv.book.util.PermissionHelper;

public abstract class BaseFragment extends QMUIFragment {
    private QMUITipDialog dialog;
    private QMUITipDialog loadingDialog;
    protected FragmentActivity activity;
    protected Context context;
    /**
     * Cleared after the first onViewCreated, so if the view is created again, onFirstShow is not
     * called a second time.
     */
    private boolean firstShow = true;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void onFirstShow() {
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Any loading tip still on screen is dismissed first, so only one is showing; the new tip is
     * dismissed 1000 ms later through a callback posted on the given view.
     */
    protected void showLoading(View view, String msg) {
        dismissLoading();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(4);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
        view.postDelayed(this::dismissLoading, 1000);
    }

    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        // Inflated without a parent, which means the root's layout parameters from the XML are not
        // applied here.
        View root = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, root);
        this.initViews();
        return root;
    }

    @Override
    protected void onViewCreated(View root) {
        super.onViewCreated(root);
        if (firstShow) {
            onFirstShow();
            firstShow = false;
        }
    }

    /**
     * requestCode 为 1025 的结果返回时回调
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            onSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);   // 只在已注册时反注册
        }
        // The dialogs are cancelled and the references dropped, so a destroyed fragment keeps no
        // dialog.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}
