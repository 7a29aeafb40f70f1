// Stand-in for Fabric's DefaultLogger (obfuscated a.a.a.a.e): writes to the Android log at or above its level.
package a.a.a.a;

import android.util.Log;

public class e {
    final int level;

    public e() {
        this(Log.DEBUG);
    }

    public e(byte quiet) {
        this(Log.INFO);
    }

    private e(int level) {
        this.level = level;
    }

    void log(int priority, String message) {
        if (priority >= level) {
            Log.println(priority, "Fabric", message);
        }
    }
}
