/*
 * Fills TurnBookActivity's topbar and nurReaderView fields by id from the root view. The
 * constructor throws if either id is missing or holds a view of another type. unbind() leaves both
 * fields set.
 */
package com.melrirel.iuiqy.ib.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrirel.iuiqy.ib.R;
import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TurnBookActivity_ViewBinding implements Unbinder {
    public TurnBookActivity_ViewBinding(TurnBookActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.nurReaderView = Utils.findRequiredViewAsType(source, R.id.nurReaderView, "field 'nurReaderView'", NurReaderView.class);
    }

    @Override
    public void unbind() {
    }
}
