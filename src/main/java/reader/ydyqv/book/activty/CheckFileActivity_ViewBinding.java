/*
 * Binds the topbar, list, bannerView and bannerView2 views of a CheckFileActivity layout onto its
 * @BindView fields. Each lookup fails at once if its id is missing or has the wrong view type;
 * unbind does nothing.
 */
package reader.ydyqv.book.activty;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CheckFileActivity_ViewBinding implements Unbinder {
  public CheckFileActivity_ViewBinding(CheckFileActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
