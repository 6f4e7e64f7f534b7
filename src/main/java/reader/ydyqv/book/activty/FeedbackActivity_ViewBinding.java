/*
 * Connects FeedbackActivity to its layout: the constructor looks up the top bar and the content
 * EditText in the given root view and assigns them to the activity's fields, then sends clicks on
 * the submit button to onViewClick.
 */
package reader.ydyqv.book.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(final FeedbackActivity feedbackActivity, View view) {
        feedbackActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        feedbackActivity.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field 'etContent'", EditText.class);
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a fast double tap calls onViewClick once.
        Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                feedbackActivity.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
