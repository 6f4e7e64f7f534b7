// Stand-in for QMUI's display helper (e_2) written for this project.
package g.e.a.p;

import android.content.Context;
import android.util.TypedValue;

public class e_2 {

    /** Pixels for dp on this screen. */
    public static int a(Context context, int dp) {
        return toPixels(context, TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    /** Pixels for sp on this screen. */
    public static int k(Context context, int sp) {
        return toPixels(context, TypedValue.COMPLEX_UNIT_SP, sp);
    }

    private static int toPixels(Context context, int unit, int value) {
        float px = TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
        return Math.round(px);
    }
}
