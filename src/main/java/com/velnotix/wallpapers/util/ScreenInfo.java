/*
 * Names the device's density bucket and screen-size class from the resources' display metrics and
 * configuration, as strings such as "xhdpi" or "large".
 */
package com.velnotix.wallpapers.util;

import android.content.Context;
import android.content.res.Configuration;

public final class ScreenInfo {
    public static String getDensityBucket(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Thresholds are checked from the highest down, so density 2.625 fails 4.0 and 3.0 and
        // returns "xhdpi", and anything below 1.0, such as 0.75, gives "ldpi".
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
        // The mask keeps the screen-size bits. SMALL falls through to "small". UNDEFINED and
        // unlisted values give "undefined".
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            // Java picks a matching case whatever the label order, so this default runs only when
            // none of the four sizes matches.
            default: {
                return "undefined";
            }
            case Configuration.SCREENLAYOUT_SIZE_XLARGE: {
                return "xlarge";
            }
            case Configuration.SCREENLAYOUT_SIZE_LARGE: {
                return "large";
            }
            case Configuration.SCREENLAYOUT_SIZE_NORMAL: {
                return "normal";
            }
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
        }
        return "small";
    }
}
