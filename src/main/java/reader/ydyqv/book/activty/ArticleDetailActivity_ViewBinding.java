/*
 * Binds the topbar, webView and bannerView views from an ArticleDetailActivity layout onto the
 * activity's fields of the same role; unbind does nothing.
 */
package reader.ydyqv.book.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import reader.ydyqv.book.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which fails at once if the id is absent
   * or the view has another type.
   */
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
