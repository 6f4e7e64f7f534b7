// Stand-in for the book reader library's book loader (g.d.a.f.b), written for this project:
// subclasses supply the book text through b(); the settings passed to g() and h() are stored.
package g.d.a.f;

import android.content.Context;

import g.d.a.h.f_2;

public abstract class b {

    private final Context context;
    private f_2 config;
    private boolean flag;

    public b(Context context) {
        this.context = context;
    }

    public abstract String b();

    public abstract String e();

    public void g(f_2 config) {
        this.config = config;
    }

    public void h(boolean flag) {
        this.flag = flag;
    }

    public f_2 getConfig() {
        return config != null ? config : new f_2(context);
    }
}
