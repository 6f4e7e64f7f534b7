// Stand-in for the book reader library's book loader, written for this project:
// subclasses supply the book text through getContent(); the settings passed to setConfig() and
// h() are stored.
package com.nurmemet.readbook;

import android.content.Context;

public abstract class BookLoader {

    private final Context context;
    private ReaderConfig config;
    private boolean flag;

    public BookLoader(Context context) {
        this.context = context;
    }

    public abstract String getContent();

    public abstract String e();

    public void setConfig(ReaderConfig config) {
        this.config = config;
    }

    public void h(boolean flag) {
        this.flag = flag;
    }

    public ReaderConfig getConfig() {
        return config != null ? config : new ReaderConfig(context);
    }
}
