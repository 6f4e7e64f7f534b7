/*
 * Reads the screen size in pixels from the context's display metrics and converts pixels to dp by
 * dividing by the density.
 */
package reader.book.ad;

import android.content.Context;

/**
 * Screen sizes for ad requests.
 */
public final class AdScreenUtils {
    private AdScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidth(context));
    }

    /**
     * For example, 1080 px at density 3.0 gives 360 dp.
     */
    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
