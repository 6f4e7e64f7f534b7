/*
 * Finds the four views HomeFrament marks with @BindView in the inflated root and assigns them
 * straight to its package-visible fields. Every lookup is required, so a layout without one of
 * these ids fails here instead of leaving a null field for initViews() to hit.
 */
package com.melrirel.iuiqy.ib.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class HomeFrament_ViewBinding implements Unbinder {
  public HomeFrament_ViewBinding(HomeFrament target, View source) {
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
    target.mine_btn = Utils.findRequiredViewAsType(source, R.id.mine_btn, "field 'mine_btn'", QMUIAlphaImageButton.class);
  }

  @Override
  public void unbind() {
    // Bindings are not released.
  }
}
