/*
 * Applies a light or dark style to a context, chosen by the theme number saved under "app_theme"
 * in the "my_prefs" preferences, the file SettingsPrefs also uses. The app and Muzei variants also
 * record the choice in ThemeState.darkMode, while the wallpaper variant only sets the style. Since
 * setTheme affects only views inflated after it, these calls belong before a layout is inflated.
 */
package com.velnotix.wallpapers.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.velnotix.wallpapers.R;

public final class ThemeHelper {
    /**
     * Each apply method overwrites this with the saved value and reads it only inside its own
     * switch.
     */
    private static int currentTheme;
    private static String themeKey = "app_theme";
    private static String prefsName = "my_prefs";

    public static int getSavedTheme(Context context) {
        // Returns 0, the light theme, when nothing was saved.
        return getPrefs(context).getInt(themeKey, 0);
    }

    public static void saveTheme(Activity activity, int theme) {
        getPrefs(activity).edit().putInt(themeKey, theme).apply();
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void applyAppTheme(Context context) {
        currentTheme = getSavedTheme(context);
        switch (currentTheme) {
            case 0: {
                context.setTheme(R.style.AppTheme);
                ThemeState.darkMode = 0;
                return;
            }
            default: {
                context.setTheme(R.style.AppThemeDark);
                ThemeState.darkMode = 1;
                return;
            }
        }
    }

    public static void applyMuzeiTheme(Context context) {
        currentTheme = getSavedTheme(context);
        switch (currentTheme) {
            case 0: {
                context.setTheme(R.style.MuzeiTheme);
                ThemeState.darkMode = 0;
                return;
            }
            default: {
                context.setTheme(R.style.MuzeiThemeDark);
                ThemeState.darkMode = 1;
                return;
            }
        }
    }

    public static void applyWallPaperTheme(Context context) {
        currentTheme = getSavedTheme(context);
        switch (currentTheme) {
            case 0: {
                context.setTheme(R.style.WallPaperTheme);
                return;
            }
            default: {
                context.setTheme(R.style.WallPaperThemeDark);
                return;
            }
        }
    }

    /**
     * Unlike applyAppTheme, only 1 picks the dark style here: a saved 2 gives AppTheme and returns
     * 0, while applyAppTheme would choose AppThemeDark. This method also leaves
     * ThemeState.darkMode untouched.
     */
    public static int applyAppThemeAndGetMode(Context context) {
        int mode = 0;
        currentTheme = ThemeHelper.getSavedTheme(context);
        switch (currentTheme) {
            case 0: {
                context.setTheme(R.style.AppTheme);
                break;
            }
            case 1: {
                context.setTheme(R.style.AppThemeDark);
                mode = 1;
                break;
            }
            default: {
                context.setTheme(R.style.AppTheme);
            }
        }
        return mode;
    }
}
