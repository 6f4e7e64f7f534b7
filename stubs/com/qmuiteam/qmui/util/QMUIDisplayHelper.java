// Stand-in for QMUI's display helper written for this project.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.util.TypedValue;

public class QMUIDisplayHelper {

    /** Pixels for dp on this screen. */
    public static int dp2px(Context context, int dp) {
        return toPixels(context, TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    /** Pixels for sp on this screen. */
    public static int sp2px(Context context, int sp) {
        return toPixels(context, TypedValue.COMPLEX_UNIT_SP, sp);
    }

    private static int toPixels(Context context, int unit, int value) {
        float px = TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
        return Math.round(px);
    }
}
