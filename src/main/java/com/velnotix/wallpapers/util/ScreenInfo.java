package com.velnotix.wallpapers.util;

import android.content.Context;

public final class ScreenInfo {
    public static String getDensityBucket(Context context) {
        // Each threshold is a lower bound: 2.625 gives "xhdpi" and 0.75 gives "ldpi".
        float density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "xxxhdpi";
        }
        if (density >= 3.0) {
            return "xxhdpi";
        }
        if (density >= 2.0) {
            return "xhdpi";
        }
        if (density >= 1.5) {
            return "hdpi";
        }
        if (density >= 1.0) {
            return "mdpi";
        }
        return "ldpi";
    }

    public static String getScreenSizeName(Context context) {
        // Masking with 15 keeps the screen-size bits. Value 1 falls through to "small". 0 and
        // unlisted values give "undefined".
        switch (context.getResources().getConfiguration().screenLayout & 15) {
            default: {
                return "undefined";
            }
            case 4: {
                return "xlarge";
            }
            case 3: {
                return "large";
            }
            case 2: {
                return "normal";
            }
            case 1: 
        }
        return "small";
    }
}
