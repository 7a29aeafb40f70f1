/*
 * Reads and writes app settings in the private "my_prefs" preferences file, the same file
 * ThemeHelper uses for its theme key. Each setter opens an editor, writes one key and calls apply.
 * apply updates the in-memory values at once and writes to disk in the background, so a getter
 * called right after sees the new value. When a key is absent the getters supply defaults: two
 * columns, license unchecked, first run true, ads shown and a one-day timer.
 */
package com.velnotix.wallpapers.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

public final class SettingsPrefs {
    private static String numberColumnsKey = "number_columns";
    private static String licenseCheckKey = "license_check";
    private static String removeAppKey = "remove_app";
    private static String showAdsKey = "show_ads";
    private static String snackbarRemoveKey = "snackbar_remove";
    private static String timerKey = "timer";
    private static String firstRunKey = "first_run";
    public static final Boolean trueValue = true;
    private static String prefsName = "my_prefs";

    public static void setColumnCount(Context context, int columnCount) {
        SharedPreferences sharedPreferences = SettingsPrefs.getPrefs(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(numberColumnsKey, columnCount);
        editor.apply();
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static int getColumnCount(Context context) {
        // Gives two columns when none were saved; the setter stores any int without a range check.
        return SettingsPrefs.getPrefs(context).getInt(numberColumnsKey, 2);
    }

    public static Boolean getLicenseChecked(Context context) {
        SharedPreferences sharedPreferences = SettingsPrefs.getPrefs(context);
        Boolean defaultValue = false;
        return sharedPreferences.getBoolean(licenseCheckKey, defaultValue);
    }

    /**
     * A null checked is unboxed for putBoolean and throws NullPointerException, and setFirstRun
     * behaves the same way.
     */
    public static void setLicenseChecked(Context context, Boolean checked) {
        SharedPreferences sharedPreferences = SettingsPrefs.getPrefs(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(licenseCheckKey, checked);
        editor.apply();
    }

    public static Boolean isFirstRun(Context context) {
        return SettingsPrefs.getPrefs(context).getBoolean(firstRunKey, trueValue);
    }

    public static void setFirstRun(Context context, Boolean firstRun) {
        SharedPreferences sharedPreferences = SettingsPrefs.getPrefs(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(firstRunKey, firstRun);
        editor.apply();
    }

    /**
     * No method here writes true back to this key.
     */
    public static void disableAds(Context context) {
        SharedPreferences sharedPreferences = SettingsPrefs.getPrefs(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(showAdsKey, false);
        editor.apply();
    }

    public static boolean areAdsShown(Context context) {
        SharedPreferences sharedPreferences = SettingsPrefs.getPrefs(context);
        return sharedPreferences.getBoolean(showAdsKey, true);
    }

    // Defaults to one day in milliseconds
    public static Long getTimerInterval(Context context) {
        // That default is 86,400,000 ms, and the primitive long from getLong is boxed into the
        // returned Long.
        return SettingsPrefs.getPrefs(context).getLong(timerKey, DateUtils.DAY_IN_MILLIS);
    }

    public static void setTimerInterval(Context context, long interval) {
        SharedPreferences sharedPreferences = SettingsPrefs.getPrefs(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(timerKey, interval);
        editor.apply();
    }
}
