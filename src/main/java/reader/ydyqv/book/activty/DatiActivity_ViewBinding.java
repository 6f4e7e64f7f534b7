/*
 * Connects a DatiActivity layout to the activity: it binds the topbar, question, option text,
 * option image, picture, counter and banner views onto its fields. It also wires tvPre and tvNext
 * to onViewClick. Each lookup fails at once if its id is missing or has the wrong view type. The
 * constructor must run before initViews uses any bound field; unbind does nothing.
 */
package reader.ydyqv.book.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DatiActivity_ViewBinding implements Unbinder {
  /**
   * The field update_wrong is bound from the view with id update_rong.
   */
  public DatiActivity_ViewBinding(DatiActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.optionA = Utils.findRequiredViewAsType(source, R.id.optionA, "field 'optionA'", TextView.class);
    target.cbA = Utils.findRequiredViewAsType(source, R.id.cbA, "field 'cbA'", ImageView.class);
    target.optionB = Utils.findRequiredViewAsType(source, R.id.optionB, "field 'optionB'", TextView.class);
    target.cbB = Utils.findRequiredViewAsType(source, R.id.cbB, "field 'cbB'", ImageView.class);
    target.optionC = Utils.findRequiredViewAsType(source, R.id.optionC, "field 'optionC'", TextView.class);
    target.cbC = Utils.findRequiredViewAsType(source, R.id.cbC, "field 'cbC'", ImageView.class);
    target.optionD = Utils.findRequiredViewAsType(source, R.id.optionD, "field 'optionD'", TextView.class);
    target.cbD = Utils.findRequiredViewAsType(source, R.id.cbD, "field 'cbD'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.update_right = Utils.findRequiredViewAsType(source, R.id.update_right, "field 'update_right'", TextView.class);
    target.update_wrong = Utils.findRequiredViewAsType(source, R.id.update_rong, "field 'update_wrong'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // tvPre is looked up once, cast for the field, and its click is routed to onViewClick through
    // ButterKnife's DebouncingOnClickListener, which ignores repeated taps arriving before the
    // first one is handled.
    View view = Utils.findRequiredView(source, R.id.tvPre, "field 'tvPre' and method 'onViewClick'");
    target.tvPre = Utils.castView(view, R.id.tvPre, "field 'tvPre'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The same view variable is reused for tvNext, which gets the same debounced route to
    // onViewClick; the activity then tells the two buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
