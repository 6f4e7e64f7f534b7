/*
 * Edits the name and content of the ZjModel whose id comes in the "id" extra. initViews loads the
 * record with LitePal, fills two EditText views and titles the bar 第…章 with the chapter number.
 * Save writes both fields back, saves, posts a RefreshEvent on the default EventBus and finishes.
 * Views are fetched through findView, which caches each lookup by id.
 */
package reader.ydyqv.book.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import reader.ydyqv.book.ViewIds;
import reader.book.ad.AdActivity;
import reader.ydyqv.book.entity.RefreshEvent;
import reader.ydyqv.book.entity.ZjModel;
import reader.ydyqv.book.util.ChineseNumberFormatter;

public final class EditActivity extends AdActivity {

  /**
   * Lazily created map from view id to the View found for it.
   */
  private HashMap viewCache;
  /**
   * May be null; each read below checks it first.
   */
  private ZjModel zjModel;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_edit;
  }

  @Override
  protected void initViews() {
    ((QMUITopBarLayout) findView(ViewIds.topbar))
        .addRightTextButton("保存", R.id.topbar_right_btn)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            ZjModel zjModel = getZjModel();
            if (zjModel != null) {
              EditText edit1 = (EditText) findView(ViewIds.edit1);
              zjModel.setZjname(edit1.getText().toString());
            }
            ZjModel zjModel1 = getZjModel();
            if (zjModel1 != null) {
              EditText edit2 = (EditText) findView(ViewIds.edit2);
              zjModel1.setZjcontent(edit2.getText().toString());
            }
            ZjModel zjModel2 = getZjModel();
            if (zjModel2 != null) {
              zjModel2.save();
            }

            Toast toast =
                Toast.makeText(EditActivity.this, "保存成功", Toast.LENGTH_SHORT);
            toast.show();
            EventBus.getDefault().post(new RefreshEvent());
            finish();
          }
        });
    ((QMUITopBarLayout) findView(ViewIds.topbar))
        .addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            finish();
          }
        });
    // Without an "id" extra the lookup uses 0L.
    this.zjModel = LitePal.find(ZjModel.class, getIntent().getLongExtra("id", 0L));

    ((EditText) findView(ViewIds.edit1)).setText(zjModel !=null ? zjModel.getZjname() : null);
    ((EditText) findView(ViewIds.edit2)).setText(zjModel !=null ? zjModel.getZjcontent() : null);
    ((QMUITopBarLayout) findView(ViewIds.topbar))
        .setTitle('第'+(zjModel!=null ? ChineseNumberFormatter.toChinese(zjModel.getZjnum()) : null) + '章');
    showBanner((FrameLayout) findView(ViewIds.bannerView), (FrameLayout) findView(ViewIds.bannerView2));
  }

  /**
   * Looks in the cache first. A null result is stored too, but since get then returns null, the
   * next call searches with findViewById again.
   */
  public View findView(int id) {

    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  public final ZjModel getZjModel() {
    return zjModel;
  }

}
