/*
 * Application subclass that stores itself in a static field during onCreate, so other code can
 * reach an app-wide context. It starts LitePal with that context.
 */
package reader.ydyqv.book;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.litepal.LitePal;

/**
 * The application object: hands its context to the store and serves as the app-wide context.
 */
public class App extends Application {
    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The app name is used as the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(com.melrirel.iuiqy.ib.R.string.app_name), text));
    }
}
