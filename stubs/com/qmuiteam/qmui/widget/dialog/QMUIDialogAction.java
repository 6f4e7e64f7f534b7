// Stand-in for QMUI's QMUIDialogAction written for this project.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

/** One action of a dialog, shown as a button; a tap calls its listener with its index. */
public class QMUIDialogAction {
    /** prop value for a destructive action, shown in red. */
    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final int iconRes;
    private final String text;
    private final int prop;
    private final ActionListener listener;

    QMUIDialogAction(int iconRes, String text, int prop, ActionListener listener) {
        this.iconRes = iconRes;
        this.text = text;
        this.prop = prop;
        this.listener = listener;
    }

    Button createButton(Context context, final QMUIDialog dialog, final int index) {
        Button button = new Button(context);
        button.setText(text);
        button.setAllCaps(false);
        button.setBackground(null);
        if (iconRes != 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        if (prop == ACTION_PROP_NEGATIVE) {
            button.setTextColor(Color.parseColor("#E53935"));
        }
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, index);
            }
        });
        return button;
    }
}
