/*
 * Screen for adding a book from a local file. The user types a name, taps the cover to pick one
 * image, and taps the file label to choose a file in CheckFileActivity. Both pickers open only
 * after PermissionHelper reports the storage permission as granted. Picker results are written
 * into the bookModel field, and the save button checks that model and the name field before
 * storing it and moving on to MyBookActivity. The two launchers are registered in initViews after
 * the listeners that use them, which works because the listeners read them only when tapped.
 */
package reader.ydyqv.book.activty;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaItem;
import com.quexin.pickmedialib.PickMediaOptions;
import com.quexin.pickmedialib.PickMediaResult;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import reader.ydyqv.book.ViewIds;
import reader.book.ad.AdActivity;
import reader.ydyqv.book.entity.BookModel;
import reader.ydyqv.book.util.PermissionHelper;

public final class AddLocalBookActivity extends AdActivity {
    /**
     * Collects the picks before saving: imgPath comes from the image picker and path from the file
     * picker, while name and type are set only once save passes its checks.
     */
    private BookModel bookModel = new BookModel();

    private ActivityResultLauncher<PickMediaOptions> pickImageLauncher;

    private ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Maps each view id to the view found for it, filled lazily by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topbar)).setTitle("书籍添加");
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topbar)).addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Checks run in order: name, then file path, then cover. The first empty
                        // one shows a short toast and nothing is saved.
                        boolean empty;
                        // Only the raw text length is checked, so a name made only of spaces
                        // passes.
                        EditText inputst = (EditText) AddLocalBookActivity.this._$_findCachedViewById(ViewIds.inputst);
                        CharSequence inputstate = inputst.getText();
                        if (inputstate == null || inputstate.length() == 0) {
                            empty = true;
                        } else {
                            empty = false;
                        }

                        if (empty) {
                            Toast toast = Toast.makeText(AddLocalBookActivity.this, "书籍名称不能为空", Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            // path is set only by the file picker callback below.
                            CharSequence value = AddLocalBookActivity.this.getBookModel().path;
                            if (value == null || value.length() == 0) {
                                empty = true;
                            } else {
                                empty = false;
                            }

                            if (empty) {
                                Toast toast = Toast.makeText(AddLocalBookActivity.this, "书籍不能为空", Toast.LENGTH_SHORT);
                                toast.show();
                            } else {
                                value = AddLocalBookActivity.this.getBookModel().imgPath;
                                if (value == null || value.length() == 0) {
                                    empty = true;
                                } else {
                                    empty = false;
                                }

                                if (empty) {
                                    Toast toast = Toast.makeText(AddLocalBookActivity.this, "书籍封面不能为空", Toast.LENGTH_SHORT);
                                    toast.show();
                                } else {
                                    // Name and type are written only after all three checks pass,
                                    // so a failed save leaves the model as the pickers left it.
                                    AddLocalBookActivity.this.getBookModel().name = ((EditText) AddLocalBookActivity.this._$_findCachedViewById(ViewIds.inputst)).getText().toString();
                                    AddLocalBookActivity.this.getBookModel().type = 1;
                                    AddLocalBookActivity.this.getBookModel().save();
                                    // MyBookActivity is opened with no extras and this screen
                                    // finishes, so Back from there does not return to the form.
                                    AnkoInternals.internalStartActivity(AddLocalBookActivity.this, MyBookActivity.class, new Pair[0]);
                                    AddLocalBookActivity.this.finish();
                                }
                            }
                        }
                    }
                });
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AddLocalBookActivity.this.finish();
            }
        });
        ((ImageView) _$_findCachedViewById(ViewIds.coverImage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                // Permission is asked on every tap. The picker opens only from onGranted, and the
                // null check skips it if the launcher is not yet registered.
                PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {
                    @Override
                    public final void onGranted() {
                        if (pickImageLauncher != null) {
                            PickMediaOptions options = new PickMediaOptions();
                            options.chooseImage();
                            // With a max count of 1, the result list holds one item, which is why
                            // index 0 is read below.
                            options.setMaxCount(1);
                            pickImageLauncher.launch(options);
                        }

                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
        });
        this.pickImageLauncher = this.registerForActivityResult(new PickMediaContract(),
                new ActivityResultCallback<PickMediaResult>() {
                    @Override
                    public final void onActivityResult(PickMediaResult it) {
                        // A cancelled pick leaves both the shown cover and imgPath unchanged. On a
                        // pick, the same path is shown with Glide and stored as imgPath.
                        if (it.isPicked()) {
                            RequestManager requestManager = Glide.with(activity);
                            Object item = it.getResultData().get(0);
                            requestManager.load(((PickMediaItem) item).getPath()).into((ImageView) AddLocalBookActivity.this._$_findCachedViewById(ViewIds.coverImage));
                            BookModel model = AddLocalBookActivity.this.getBookModel();
                            Object selected = it.getResultData().get(0);
                            model.imgPath = ((PickMediaItem) selected).getPath();
                        }

                    }
                });
        // The "title" and "path" extras come back from CheckFileActivity. With no
        // data both stay null, so saving stays blocked on the file check.
        this.filePickerLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult it) {
                // Any result other than RESULT_OK leaves the label and path as they were, so an
                // earlier choice survives a cancelled second pick.
                if (it.getResultCode() == RESULT_OK) {
                    TextView bookFile = (TextView) AddLocalBookActivity.this._$_findCachedViewById(ViewIds.bookFile);
                    Intent data = it.getData();
                    String path = null;
                    String title;
                    if (data != null) {
                        title = data.getStringExtra("title");
                    } else {
                        title = null;
                    }

                    // A null title clears the label text.
                    bookFile.setText(title);
                    BookModel model = AddLocalBookActivity.this.getBookModel();
                    data = it.getData();
                    if (data != null) {
                        path = data.getStringExtra("path");
                    }

                    model.path = path;
                }

            }
        });
        ((TextView) _$_findCachedViewById(ViewIds.bookFile)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {
                    @Override
                    public final void onGranted() {

                        ActivityResultLauncher<Intent> launcher = AddLocalBookActivity.this.getFilePickerLauncher();
                        if (launcher != null) {
                            // CheckFileActivity is started for a result, so its reply reaches the
                            // filePickerLauncher callback above.
                            launcher.launch(new Intent(activity, CheckFileActivity.class));
                        }

                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
        });
        // Both banner containers go to showBanner from AdActivity.
        FrameLayout bannerView = (FrameLayout) this._$_findCachedViewById(ViewIds.bannerView);
        FrameLayout bannerView2 = (FrameLayout) this._$_findCachedViewById(ViewIds.bannerView2);
        this.showBanner(bannerView, bannerView2);
    }

    public final BookModel getBookModel() {
        return this.bookModel;
    }

    public final ActivityResultLauncher<Intent> getFilePickerLauncher() {
        return this.filePickerLauncher;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addsj;
    }

    /**
     * Looks each id up once and keeps the view in the map, so the repeated lookups in initViews
     * and the click handlers cost only a map read. For example, the first call for the top bar
     * runs findViewById and stores the view, and the next calls return the stored view. A null
     * result is stored too but counts as not cached, so a missing view is searched again on the
     * next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
