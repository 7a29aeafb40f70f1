// Stand-in for the support library's FragmentActivity (obfuscated android.support.v4.app.q), over the framework's fragments.
package android.support.v4.app;

import android.app.Activity;

public class q extends Activity {
    /**
     * A new wrapper on each call, unlike FragmentActivity, which always returns the same manager.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
