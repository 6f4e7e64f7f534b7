/*
 * Writing screen. The top-bar title is chosen from intent extras. When the user taps start, the
 * typed text is passed through TextTrimmer.trim with a limit of 1000 and shown in a TextView. The
 * copy button then puts that shown result on the clipboard. resultText is the state shared between
 * submit and copy, so copy only sees what the last non-empty submit produced. A separate image
 * slot first requests a storage permission, then opens a media picker, and the picked image is
 * loaded into the slot with Glide.
 */
package com.melrirel.iuiqy.ib.activty;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import reader.ydyqv.book.App;
import com.melrirel.iuiqy.ib.R;
import reader.book.ad.AdActivity;
import reader.ydyqv.book.util.PermissionHelper;
import com.melrirel.iuiqy.ib.d.TextTrimmer;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaItem;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaOptions;
import com.quexin.pickmedialib.PickMediaResult;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

public class WriteActivity1 extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.start)
    QMUIAlphaImageButton start;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.add)
    QMUIRadiusImageView2 add;


    /**
     * Registered in initViews(); it is launched only from the image slot's click handler.
     */
    private ActivityResultLauncher<PickMediaOptions> pickImageLauncher;
    /**
     * resultText stays null until the first non-empty submit, so copying before that shows the
     * "empty content" toast.
     */
    private String categoryTitle, inputText, resultText;
    /**
     * Path of the last picked image; it is null until a pick with request code 1 succeeds.
     */
    private String imagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write1;
    }

    @Override
    protected void initViews() {
        // This right-hand button uses the back icon and the id qmui_topbar_item_left_back; it only
        // closes the activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);

        scrollView.fullScroll(ScrollView.FOCUS_DOWN);

        categoryTitle = getIntent().getStringExtra("title");
        // If the extra is absent, position defaults to -1, which matches no case below, so any
        // title set from categoryTitle stays.
        int position = getIntent().getIntExtra("position1", -1);
        if (categoryTitle != null) {
            // The switch sets the same string it matched, so only these three titles ever reach
            // the top bar from this extra. Any other string leaves the title unchanged.
            switch (categoryTitle) {
                case "仙侠小说生成":
                    topBar.setTitle("仙侠小说生成");
                    break;
                case "玄幻小说生成":
                    topBar.setTitle("玄幻小说生成");
                    break;
                case "武侠小说生成":
                    topBar.setTitle("武侠小说生成");
                    break;
            }
        }
        // This switch runs after the category switch, so when both extras are present, position
        // wins. For example, title "武侠小说生成" with position1 = 2 ends with "悬疑小说生成".
        switch (position) {
            case 0:
                topBar.setTitle("洪荒小说生成");
                break;
            case 1:
                topBar.setTitle("恐怖小说生成");
                break;
            case 2:
                topBar.setTitle("悬疑小说生成");
                break;
            case 3:
                topBar.setTitle("军事小说生成");
                break;
            case 4:
                topBar.setTitle("科幻小说生成");
                break;
            case 5:
                topBar.setTitle("游戏小说生成");
                break;
            case 6:
                topBar.setTitle("历史小说生成");
                break;
        }
        topBar.addRightTextButton("复制", R.id.topbar_right_btn).setOnClickListener(this::onCopyClick);
        start.setOnClickListener(this::onSubmitClick);
        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // which is why this happens during view setup rather than inside the click handler.
        pickImageLauncher = registerForActivityResult(new PickMediaContract(), this::onImagePicked);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only onGranted is overridden here, so the picker opens only after the permission
                // is granted.
                PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        PickMediaOptions options = new PickMediaOptions();
                        options.chooseImage();
                        // onImagePicked acts only when this request code comes back, so the two
                        // values must be changed together.
                        options.setRequestCode(1);
                        pickImageLauncher.launch(options);
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
        });

    }


    private void onCopyClick(View view) {
        copyResult();
    }

    private void copyResult() {
        // TextUtils.isEmpty treats null and "" the same, so both cases show the "empty content"
        // toast.
        if (!TextUtils.isEmpty(resultText)) {
            App.getInstance().copyToClipboard(resultText);
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "内容为空", Toast.LENGTH_SHORT).show();
        }
    }

    private void onSubmitClick(View view) {
        inputText = et.getText().toString();
        if (!TextUtils.isEmpty(inputText)) {
            // resultText changes only on non-empty input. An empty submit keeps the earlier
            // result, and it can still be copied.
            resultText = TextTrimmer.trim(inputText, 1000);
            title.setText(resultText);
            // The keyboard is hidden using the start button's window.
            QMUIKeyboardHelper.hideKeyboard(start);
        } else {
            showTip(topBar, "输入内容为空");
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onImagePicked(PickMediaResult result) {
        // Acts only when isPicked() is true and getRequestCode() equals 1. Any other result leaves
        // imagePath and the preview unchanged.
        if (result.isPicked()) {
            if (result.getRequestCode() == 1) {
                // Only the first item of the result list is used.
                PickMediaItem mediaBean = result.getResultData().get(0);
                imagePath = mediaBean.getPath();
                Glide.with(context)
                        .load(imagePath)
                        .into(add);
            }
        }
    }
}
