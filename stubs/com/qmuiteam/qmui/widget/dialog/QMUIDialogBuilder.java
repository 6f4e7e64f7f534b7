// Stand-in for QMUI's QMUIDialogBuilder written for this project.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/** Base of the dialog builders: a title, content from the subclass, and a row of action buttons. */
public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder<T>> {
    protected final Context context;
    private String title;
    private final List<QMUIDialogAction> actions = new ArrayList<>();

    protected QMUIDialogBuilder(Context context) {
        this.context = context;
    }

    /** The view shown between the title and the actions, or null for none. */
    protected abstract View onCreateContent(QMUIDialog dialog);

    public T setTitle(String title) {
        this.title = title;
        return self();
    }

    /** Adds an action button. */
    public T addAction(String text, QMUIDialogAction.ActionListener listener) {
        return addAction(0, text, 0, listener);
    }

    /** Adds an action button with an icon (0 for none); prop ACTION_PROP_NEGATIVE marks it destructive. */
    public T addAction(int iconRes, String text, int prop, QMUIDialogAction.ActionListener listener) {
        actions.add(new QMUIDialogAction(iconRes, text, prop, listener));
        return self();
    }

    /** Creates the dialog, shows it and returns it. */
    public QMUIDialog show() {
        QMUIDialog dialog = new QMUIDialog(context);
        int padding = QMUIDisplayHelper.dp2px(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(titleView);
        }
        View content = onCreateContent(dialog);
        if (content != null) {
            if (content.getParent() != null) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = padding / 2;
            root.addView(content, params);
        }
        LinearLayout actionRow = new LinearLayout(context);
        actionRow.setOrientation(LinearLayout.HORIZONTAL);
        actionRow.setGravity(Gravity.END);
        for (int i = 0; i < actions.size(); i++) {
            actionRow.addView(actions.get(i).createButton(context, dialog, i));
        }
        root.addView(actionRow, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
