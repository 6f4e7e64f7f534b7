/*
 * Assigns TurnBookActivity's top bar, reader view and first banner container by looking each one
 * up by id in the root view. A missing view, or one of the wrong type, makes the lookup throw, so
 * binding fails instead of leaving these fields null.
 */
package reader.ydyqv.book.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrirel.iuiqy.ib.R;
import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TurnBookActivity_ViewBinding implements Unbinder {
    public TurnBookActivity_ViewBinding(TurnBookActivity turnBookActivity, View view) {
        turnBookActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        turnBookActivity.nurReaderView = Utils.findRequiredViewAsType(view, R.id.nurReaderView, "field 'nurReaderView'", NurReaderView.class);
        turnBookActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
