// Stand-in for QMUI's QMUITab written for this project.
package com.qmuiteam.qmui.widget.tab;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/** The settings of one tab, made by QMUITabBuilder and shown by QMUITabSegment. */
public class QMUITab {
    CharSequence text;
    Drawable normalIcon;
    Drawable selectedIcon;
    Typeface normalTypeface;
    Typeface selectedTypeface;
    int normalTextSize;
    int selectedTextSize;

    QMUITab() {
    }
}
