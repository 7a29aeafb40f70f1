/*
 * Wraps the private "muzei_prefs" store. Connection mode defaults to 1, so any connection is
 * allowed until it is set, and automatic changes default to on. Writes use apply, so reads in the
 * same process see them at once while the disk write happens in the background.
 */
package com.velnotix.wallpapers.muzei;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The art source's settings: connection mode (0 Wi-Fi only, 1 any connection) and whether it changes the
 * wallpaper on its own.
 */
public final class MuzeiPrefs {
    private static final String connectionKey = "muzei_connection";
    private static final String checkedKey = "muzei_checked";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("muzei_prefs", Context.MODE_PRIVATE);
    }

    public static int getConnectionMode(Context context) {
        return getPrefs(context).getInt(connectionKey, 1);
    }

    public static void setConnectionMode(Context context, int mode) {
        getPrefs(context).edit().putInt(connectionKey, mode).apply();
    }

    public static boolean getCheckedState(Context context) {
        return getPrefs(context).getBoolean(checkedKey, true);
    }

    public static void saveCheckedState(Context context, boolean checked) {
        getPrefs(context).edit().putBoolean(checkedKey, checked).apply();
    }
}
