/*
 * Fills WriteActivity1's six view fields by id from the root view, casting each to its declared
 * type. A missing id or a view of another type makes the constructor throw. No listeners are set
 * here; WriteActivity1 attaches its own click handlers in initViews(), so those fields must
 * already be filled. This binding looks up R.id.topBar, while the other screens look up
 * R.id.topbar, so the layout must use the matching spelling.
 */
package com.melrirel.iuiqy.ib.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WriteActivity1_ViewBinding implements Unbinder {
    public WriteActivity1_ViewBinding(WriteActivity1 target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", QMUIAlphaImageButton.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", QMUIRadiusImageView2.class);
    }

    @Override
    public void unbind() {
    }
}
