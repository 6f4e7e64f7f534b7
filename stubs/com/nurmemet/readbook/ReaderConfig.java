// Stand-in for the book reader library's reading settings, written for this project:
// text size and padding in pixels (from the context's density) and the text colour.
package com.nurmemet.readbook;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class ReaderConfig {

    private final float textSize;
    private final int padding;
    private final int textColor = 0xFF333333;

    public ReaderConfig(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, metrics);
        padding = Math.round(16 * metrics.density);
    }

    public float getTextSize() {
        return textSize;
    }

    public int getPadding() {
        return padding;
    }

    public int getTextColor() {
        return textColor;
    }
}
