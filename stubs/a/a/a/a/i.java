// Stand-in for Fabric's Builder (obfuscated a.a.a.a.i): the fields ThemeApp fills before building the Fabric stand-in.
package a.a.a.a;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;

public class i {
    public final Context a;
    public p[] b;
    public ExecutorService c;
    public Handler d;
    public e e;
    public boolean f;
    public String g;
    public String h;
    public l i;

    public i(Context context) {
        this.a = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }
}
