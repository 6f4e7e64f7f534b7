package reader.ydyqv.book.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(final FeedbackActivity feedbackActivity, View view) {
        feedbackActivity.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        feedbackActivity.etContent = c.c(view, R.id.etContent, "field 'etContent'", EditText.class);
        c.b(view, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view2) {
                feedbackActivity.onViewClick(view2);
            }
        });
    }
}
