// Stand-in for QMUI's QMUITopBarLayout written for this project.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/** A coloured bar with a centred title, buttons on the left and buttons on the right. */
public class QMUITopBarLayout extends RelativeLayout {
    private static final int BAR_COLOR = Color.parseColor("#3F7FD0");

    private final TextView titleView;
    private final LinearLayout leftContainer;
    private final LinearLayout rightContainer;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(BAR_COLOR);
        setMinimumHeight(QMUIDisplayHelper.dp2px(context, 56));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        leftContainer = newContainer(context);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftContainer, leftParams);

        rightContainer = newContainer(context);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightContainer, rightParams);
    }

    /** Sets the title text. */
    public TextView setTitle(String title) {
        titleView.setText(title);
        return titleView;
    }

    /** Sets the title from a string resource. */
    public TextView setTitle(int stringRes) {
        return setTitle(getContext().getString(stringRes));
    }

    /** Adds a back button ("<" chevron) on the left and returns it. */
    public QMUIAlphaImageButton addLeftBackImageButton() {
        QMUIAlphaImageButton button = newImageButton();
        button.setImageDrawable(backArrow());
        leftContainer.addView(button, buttonParams());
        return button;
    }

    /** Adds an image button on the right with the given drawable and view id, and returns it. */
    public QMUIAlphaImageButton addRightImageButton(int drawableRes, int id) {
        QMUIAlphaImageButton button = newImageButton();
        button.setImageResource(drawableRes);
        button.setId(id);
        rightContainer.addView(button, buttonParams());
        return button;
    }

    /** Adds a text button on the right with the given view id, and returns it. */
    public Button addRightTextButton(String text, int id) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setId(id);
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setBackground(null);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        int padding = QMUIDisplayHelper.dp2px(getContext(), 12);
        button.setPadding(padding, 0, padding, 0);
        rightContainer.addView(button,
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return button;
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        return container;
    }

    private QMUIAlphaImageButton newImageButton() {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setBackground(null);
        int padding = QMUIDisplayHelper.dp2px(getContext(), 12);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private LinearLayout.LayoutParams buttonParams() {
        int size = QMUIDisplayHelper.dp2px(getContext(), 48);
        return new LinearLayout.LayoutParams(size, size);
    }

    /** A white "<" chevron drawn on a 24 x 24 grid. */
    private ShapeDrawable backArrow() {
        Path path = new Path();
        path.moveTo(15f, 4f);
        path.lineTo(7f, 12f);
        path.lineTo(15f, 20f);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 24f, 24f));
        Paint paint = arrow.getPaint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.5f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setAntiAlias(true);
        int size = QMUIDisplayHelper.dp2px(getContext(), 24);
        arrow.setIntrinsicWidth(size);
        arrow.setIntrinsicHeight(size);
        return arrow;
    }
}
