// Stand-in for QMUI's QMUITipDialog written for this project.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/** A small dark box with a marker for its kind and a tip text. */
public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int iconType;
        private CharSequence tip;

        public Builder(Context context) {
            this.context = context;
        }

        /** 1 success, 2 fail, 3 info, 4 loading; anything else shows no marker. */
        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tip) {
            this.tip = tip;
            return this;
        }

        /** Creates the dialog (not shown). */
        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            int padding = QMUIDisplayHelper.dp2px(context, 16);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#CC000000"));
            background.setCornerRadius(QMUIDisplayHelper.dp2px(context, 12));
            box.setBackground(background);

            // Loading shows a platform ProgressBar here, and the other kinds a white text glyph,
            // where QMUI draws its own loading view and icon images.
            if (iconType == 4) {
                box.addView(new ProgressBar(context));
            } else if (iconType >= 1 && iconType <= 3) {
                TextView marker = new TextView(context);
                marker.setText(iconType == 1 ? "✓" : iconType == 2 ? "✕" : "!");
                marker.setTextColor(Color.WHITE);
                marker.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                box.addView(marker);
            }
            if (tip != null && tip.length() > 0) {
                TextView tipView = new TextView(context);
                tipView.setText(tip);
                tipView.setTextColor(Color.WHITE);
                tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tipView.setGravity(Gravity.CENTER);
                box.addView(tipView);
            }

            dialog.setContentView(box);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }
    }
}
