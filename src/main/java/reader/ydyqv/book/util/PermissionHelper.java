package reader.ydyqv.book.util;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import reader.ydyqv.book.base.BaseActivity;

/**
 * Runs a callback once the permissions are held, asking for them first when they are not.
 * MANAGE_EXTERNAL_STORAGE is granted on the system settings screen.
 */
public final class PermissionHelper {
    /** The result of the request comes back under this code (BaseFragment waits for it too). */
    public static final int REQUEST_CODE = 1025;

    private static PermissionCallback pending;
    private static String[] pendingPermissions;

    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermissions(BaseActivity activity, PermissionCallback callback, String... permissions) {
        if (allHeld(activity, permissions)) {
            callback.onGranted();
            return;
        }
        pending = callback;
        pendingPermissions = permissions;
        for (String permission : permissions) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())), REQUEST_CODE);
                return;
            }
        }
        activity.requestPermissions(permissions, REQUEST_CODE);
    }

    /** Called when the user comes back from the request; runs the waiting callback if granted. */
    public static void onResult(BaseActivity activity) {
        PermissionCallback callback = pending;
        if (callback != null && allHeld(activity, pendingPermissions)) {
            pending = null;
            pendingPermissions = null;
            callback.onGranted();
        }
    }

    private static boolean allHeld(BaseActivity activity, String[] permissions) {
        for (String permission : permissions) {
            boolean held = Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    ? Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
                    : activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (!held) {
                return false;
            }
        }
        return true;
    }
}
