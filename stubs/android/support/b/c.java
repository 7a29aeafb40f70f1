// Stand-in for the support library's multidex application (obfuscated android.support.b.c); the JVM needs no multidex.
package android.support.b;

import android.app.Application;

public class c extends Application {
}
