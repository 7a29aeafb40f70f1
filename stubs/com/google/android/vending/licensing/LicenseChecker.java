// Stand-in for the Play licensing library's LicenseChecker. The licence server can't be reached from here, so
// every check is refused; nothing lets a check through.
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {
    public static final int NOT_LICENSED = 0x0231;

    public LicenseChecker(Context context, String base64PublicKey) {
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        // Always refuses; the real checker asks Play and may call allow.
        new Handler(Looper.getMainLooper()).post(() -> callback.dontAllow(NOT_LICENSED));
    }
}
