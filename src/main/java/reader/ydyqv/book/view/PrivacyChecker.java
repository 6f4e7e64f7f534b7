/*
 * Shows a consent dialog on first launch and records agreement in a private preferences file, so
 * later calls return false without any UI. Agreeing stores the flag, dismisses the dialog and then
 * calls back. Disagreeing only dismisses and calls back, so the dialog appears again on the next
 * call.
 */
package reader.ydyqv.book.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.melrirel.iuiqy.ib.R;

import reader.ydyqv.book.activty.PrivacyActivity;

/**
 * The first-launch consent to the user agreement and the privacy policy.
 */
public final class PrivacyChecker {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface PrivacyCallback {
        void onAgree();

        void onDisagree();
    }

    private PrivacyChecker() {
    }

    /**
     * Shows the consent unless the user agreed before. Returns true when it is shown; the
     * callback then tells the choice.
     */
    public static boolean showIfNeeded(Activity activity, PrivacyCallback callback) {
        // A missing key reads as false, so a fresh install shows the dialog.
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_privacy);
        // Back presses and outside taps can't close it, so the user has to pick one of the two
        // buttons.
        dialog.setCancelable(false);
        // The two links open PrivacyActivity with 1 for the agreement and 0 for the policy, and
        // leave the dialog open behind it.
        dialog.findViewById(R.id.tv_agreement).setOnClickListener(v -> PrivacyActivity.start(activity, 1));
        dialog.findViewById(R.id.tv_policy).setOnClickListener(v -> PrivacyActivity.start(activity, 0));
        dialog.findViewById(R.id.btn_agree).setOnClickListener((View v) -> {
            // apply writes to disk in the background but updates the in-memory value at once, so a
            // showIfNeeded call right after this returns false.
            prefs.edit().putBoolean(KEY_AGREED, true).apply();
            dialog.dismiss();
            callback.onAgree();
        });
        dialog.findViewById(R.id.btn_disagree).setOnClickListener((View v) -> {
            dialog.dismiss();
            callback.onDisagree();
        });
        dialog.show();
        return true;
    }
}
