// Stand-in for Crashlytics (obfuscated com.b.a.a_2): a Fabric kit whose reports go to the Android log.
package com.b.a;

import android.util.Log;

public class a_2 extends a.a.a.a.p {
    private static final a_2 instance = new a_2();
    public final Core c = new Core();

    public static a_2 d() {
        return instance;
    }

    /** logException */
    public static void a(Throwable throwable) {
        // Only logs here; Crashlytics would record the throwable for a report.
        Log.e("Crashlytics", "Reported exception", throwable);
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    public static final class Core {
        public void a(Throwable throwable) {
            a_2.a(throwable);
        }
    }
}
