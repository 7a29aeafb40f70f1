/*
 * Detects an app update by comparing the installed version code with the one saved under "Build
 * Number" in the given preferences.
 */
package com.velnotix.wallpapers.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public final class BuildNumberChecker extends Activity {
    private static Context appContext;

    // Returns 0 and stores the new build number when the app was updated, 1 otherwise
    public static int checkAndStoreBuildNumber(Context context, SharedPreferences sharedPreferences) {
        appContext = context;
        // With nothing saved the default is 1, so on a first run version code 1 returns 1, while
        // version code 2 stores 2 and returns 0.
        int storedBuildNumber = sharedPreferences.getInt("Build Number", 1);
        PackageManager packageManager = appContext.getPackageManager();
        int versionCode = 0;
        if (packageManager != null) {
            try {
                versionCode = packageManager.getPackageInfo(appContext.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                // A missing package leaves the version code at 0, so any saved value of 0 or more
                // yields 1.
                nameNotFoundException.printStackTrace();
            }
        }
        if (versionCode > storedBuildNumber) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("Build Number", versionCode);
            editor.apply();
            return 0;
        }
        return 1;
    }
}
