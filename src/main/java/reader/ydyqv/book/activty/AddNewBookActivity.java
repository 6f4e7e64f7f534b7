/*
 * Screen for writing a new book or editing one, with a name, an introduction, a category and a
 * cover image. When the intent carries an "id" extra, the stored BookModel is loaded with LitePal
 * and its values fill the form, so saving writes to that record instead of a new one. Save checks
 * name, cover, introduction and category in that order and stops at the first empty one with a
 * toast. It then stores the model and opens WriteActivity with its id. The click listeners are
 * attached before the load, but they read the model through getBookModel when tapped, so they see
 * the loaded record.
 */
package reader.ydyqv.book.activty;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaItem;
import com.quexin.pickmedialib.PickMediaOptions;
import com.quexin.pickmedialib.PickMediaResult;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import reader.ydyqv.book.ViewIds;
import reader.book.ad.AdActivity;
import reader.ydyqv.book.entity.BookModel;
import reader.ydyqv.book.util.PermissionHelper;

public final class AddNewBookActivity extends AdActivity {
    /**
     * Starts as a new empty model and is replaced in initViews when an id is passed; the cover
     * picker writes imgPath into whichever model is current.
     */
    private BookModel bookModel = new BookModel();
    private ActivityResultLauncher<PickMediaOptions> pickImageLauncher;
    /**
     * Cache for _$_findCachedViewById, created on first use.
     */
    private HashMap _$_findViewCache;

    @Override
    protected void initViews() {
        ((QMUIAlphaImageButton) _$_findCachedViewById(ViewIds.coverButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {
                    @Override
                    public final void onGranted() {
                        // Only one image can be chosen; the null check skips the picker if the
                        // launcher has not been registered yet.
                        if (pickImageLauncher != null) {
                            PickMediaOptions options = new PickMediaOptions();
                            options.chooseImage();
                            options.setMaxCount(1);
                            pickImageLauncher.launch(options);
                        }

                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
        });
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AddNewBookActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topbar)).setTitle("自己写书");
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topbar)).addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                boolean empty;
                // Only the raw text length is checked, so a name made only of spaces is accepted.
                EditText input = (EditText) AddNewBookActivity.this._$_findCachedViewById(ViewIds.edit1);
                CharSequence edit1 = input.getText();
                if (edit1 == null || edit1.length() == 0) {
                    empty = true;
                } else {
                    empty = false;
                }

                if (empty) {
                    Toast toast = Toast.makeText(AddNewBookActivity.this, "书籍名称不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    // The cover is checked in the model, not the view. When editing, the loaded
                    // imgPath counts, so the user need not pick the cover again.
                    edit1 = AddNewBookActivity.this.getBookModel().imgPath;
                    if (edit1 == null || edit1.length() == 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }

                    if (empty) {
                        Toast toast = Toast.makeText(AddNewBookActivity.this, "书籍封面不能为空", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        // edit2 holds the introduction and is stored as describe; edit3 holds the
                        // category and is stored as part.
                        input = (EditText) AddNewBookActivity.this._$_findCachedViewById(ViewIds.edit2);
                        edit1 = input.getText();
                        if (edit1 == null || edit1.length() == 0) {
                            empty = true;
                        } else {
                            empty = false;
                        }

                        if (empty) {
                            Toast toast = Toast.makeText(AddNewBookActivity.this, "书籍简介不能为空", Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            input = (EditText) AddNewBookActivity.this._$_findCachedViewById(ViewIds.edit3);
                            edit1 = input.getText();
                            if (edit1 == null || edit1.length() == 0) {
                                empty = true;
                            } else {
                                empty = false;
                            }

                            if (empty) {
                                Toast toast = Toast.makeText(AddNewBookActivity.this, "书籍分类不能为空", Toast.LENGTH_SHORT);
                                toast.show();
                            } else {
                                // Values are copied from the fields only after all four checks
                                // pass, so a failed save leaves the model unchanged.
                                AddNewBookActivity.this.getBookModel().name = ((EditText) AddNewBookActivity.this._$_findCachedViewById(ViewIds.edit1)).getText().toString();
                                AddNewBookActivity.this.getBookModel().part = ((EditText) AddNewBookActivity.this._$_findCachedViewById(ViewIds.edit3)).getText().toString();
                                AddNewBookActivity.this.getBookModel().describe = ((EditText) AddNewBookActivity.this._$_findCachedViewById(ViewIds.edit2)).getText().toString();
                                // Type 2 is used here, against 1 in AddLocalBookActivity. A new
                                // book gets the current time in milliseconds as parentId; an
                                // edited one keeps it, so its chapters stay with it.
                                AddNewBookActivity.this.getBookModel().type = 2;
                                if (AddNewBookActivity.this.getBookModel().parentId == 0L) {
                                    AddNewBookActivity.this.getBookModel().parentId = System.currentTimeMillis();
                                }
                                AddNewBookActivity.this.getBookModel().save();
                                // The id is read after save() and passed to WriteActivity. This
                                // screen then finishes, so Back from WriteActivity skips this
                                // form.
                                AnkoInternals.internalStartActivity(AddNewBookActivity.this, WriteActivity.class, new Pair[]{TuplesKt.to("id", AddNewBookActivity.this.getBookModel().id)});
                                AddNewBookActivity.this.finish();
                            }
                        }
                    }
                }
            }
        });
        this.pickImageLauncher = this.registerForActivityResult(new PickMediaContract(),
                new ActivityResultCallback<PickMediaResult>() {
                    @Override
                    public final void onActivityResult(PickMediaResult it) {
                        // On a pick, the path is shown on the cover button and stored as imgPath;
                        // a cancel leaves both as they were.
                        if (it.isPicked()) {
                            RequestManager requestManager = Glide.with(activity);
                            Object item = it.getResultData().get(0);
                            requestManager.load(((PickMediaItem) item).getPath()).into((QMUIAlphaImageButton) AddNewBookActivity.this._$_findCachedViewById(ViewIds.coverButton));
                            BookModel model = AddNewBookActivity.this.getBookModel();
                            Object selected = it.getResultData().get(0);
                            model.imgPath = ((PickMediaItem) selected).getPath();
                        }

                    }
                });
        FrameLayout bannerView = (FrameLayout) _$_findCachedViewById(ViewIds.bannerView);
        FrameLayout bannerView2 = (FrameLayout) _$_findCachedViewById(ViewIds.bannerView2);
        showBanner(bannerView, bannerView2);
        if (this.getIntent().hasExtra("id")) {
            // The found record replaces the model created with the field, so a later save writes
            // to it and keeps its id and parentId. The cover button then shows its stored image.
            Object found = LitePal.find(BookModel.class, this.getIntent().getLongExtra("id", 0L));
            this.bookModel = (BookModel) found;
            ((EditText) _$_findCachedViewById(ViewIds.edit1)).setText(this.bookModel.name);
            ((EditText) _$_findCachedViewById(ViewIds.edit3)).setText(this.bookModel.part);
            ((EditText) _$_findCachedViewById(ViewIds.edit2)).setText(this.bookModel.describe);
            Glide.with(activity).load(this.bookModel.imgPath).into((QMUIAlphaImageButton) _$_findCachedViewById(ViewIds.coverButton));
        }

        bannerView = (FrameLayout) _$_findCachedViewById(ViewIds.bannerView);
        bannerView2 = (FrameLayout) _$_findCachedViewById(ViewIds.bannerView2);
        showBanner(bannerView, bannerView2);
    }

    public final BookModel getBookModel() {
        return this.bookModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addxs;
    }

    /**
     * Same lazy id-to-view cache as in AddLocalBookActivity: the first call for an id runs
     * findViewById and stores the result, later calls read the map, and a null result is looked up
     * again.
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
