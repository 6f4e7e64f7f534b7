// Stand-in for QMUI's keyboard helper (g_2) written for this project.
package g.e.a.p;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class g_2 {

    /** Hides the soft keyboard shown for the view's window. */
    public static void a(View view) {
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
