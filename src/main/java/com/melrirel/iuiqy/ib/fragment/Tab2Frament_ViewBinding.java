/*
 * Finds the RecyclerView and the two image buttons Tab2Frament declares and assigns them to its
 * fields. Each lookup is required, so fragment_tab2 must contain rv, add_btn and mine_btn or
 * binding fails.
 */
package com.melrirel.iuiqy.ib.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class Tab2Frament_ViewBinding implements Unbinder {
  public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.add_btn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'add_btn'", QMUIAlphaImageButton.class);
    target.mine_btn = Utils.findRequiredViewAsType(source, R.id.mine_btn, "field 'mine_btn'", QMUIAlphaImageButton.class);
  }

  @Override
  public void unbind() {
    // Bindings are not released.
  }
}
