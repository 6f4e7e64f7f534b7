/*
 * Wires SettingFragment to its inflated layout. It looks up the top bar and the notice icon by id
 * and stores them in the fragment's package-visible fields, then attaches a click listener to each
 * of the five clickable views. Each listener passes the clicked view to viewClick, so the ids
 * bound here must match the cases in that method's switch.
 */
package reader.ydyqv.book.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {

    // When an id is missing from the layout or names a view of another type, the lookup throws an
    // exception that includes the quoted description, instead of leaving the field null.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    // DebouncingOnClickListener drops a click that follows too soon after another, so a quick
    // double tap reaches viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // All five listeners call the same viewClick, which branches on the clicked view's id.
    View view1 = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.layoutAbout, "method 'viewClick'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
