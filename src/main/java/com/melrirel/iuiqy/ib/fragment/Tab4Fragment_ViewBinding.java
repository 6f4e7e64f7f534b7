/*
 * Finds the RecyclerView and the top bar Tab4Fragment declares and assigns them to its fields.
 * Both lookups are required, so fragment_tab4 must contain list and topbar or binding fails.
 */
package com.melrirel.iuiqy.ib.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab4Fragment_ViewBinding implements Unbinder {
  public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    // Bindings are not released.
  }
}
