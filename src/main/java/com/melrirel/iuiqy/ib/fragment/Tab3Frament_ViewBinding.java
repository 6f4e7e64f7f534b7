/*
 * Assigns five view fields on Tab3Frament and wires the three shiyong buttons to its
 * onClick(View), matching the ids in its @OnClick annotation. Each listener is a
 * DebouncingOnClickListener that forwards the clicked view, and onClick uses that view's id to
 * pick the title. Every lookup is required, so each id must be present in fragment_tab3.
 */
package com.melrirel.iuiqy.ib.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class Tab3Frament_ViewBinding implements Unbinder {
  public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", QMUIRadiusImageView2.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", QMUIRadiusImageView2.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", QMUIRadiusImageView2.class);
    target.mine_btn = Utils.findRequiredViewAsType(source, R.id.mine_btn, "field 'mine_btn'", QMUIAlphaImageButton.class);
    // The shiyong buttons are not stored as fields; the local view variable is reused for each
    // lookup.
    view = Utils.findRequiredView(source, R.id.shiyong_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shiyong_btn2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shiyong_btn3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Bindings are not released.
  }
}
