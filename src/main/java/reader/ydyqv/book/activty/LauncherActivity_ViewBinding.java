/*
 * Assigns LauncherActivity's splash container field by looking up its FrameLayout in the root
 * view. findRequiredViewAsType throws if that view is missing or is of another type.
 */
package reader.ydyqv.book.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrirel.iuiqy.ib.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity_ViewBinding(LauncherActivity launcherActivity, View view) {
        launcherActivity.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
