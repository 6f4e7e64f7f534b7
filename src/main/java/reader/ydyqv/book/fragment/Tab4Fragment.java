/*
 * A tab that titles its top bar and adds a right-hand text button, which launches a media picker
 * for images with request code 1. initViews registers the launcher and stores it in
 * pickMediaLauncher, and the button's listener reads that field when it is tapped.
 */
package reader.ydyqv.book.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaOptions;
import com.quexin.pickmedialib.PickMediaResult;

import reader.book.ad.AdFragment;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private ActivityResultLauncher<PickMediaOptions> pickMediaLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("语录");
        // The listener reads pickMediaLauncher at click time, and taps arrive on the UI thread
        // after initViews returns, so by then the assignment below has already been made.
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickMediaOptions options = new PickMediaOptions();
                options.chooseImage();
                options.setRequestCode(1);
                pickMediaLauncher.launch(options);
            }
        });
        pickMediaLauncher = registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public void onActivityResult(PickMediaResult result) {
            }
        });
    }

    @Override
    protected void onAdClosed() {

    }
}
