/*
 * Resolves the current theme's app_card_background attribute and returns its raw data, which is
 * the color int when the attribute resolves to a color.
 */
package com.velnotix.wallpapers.util;

import android.content.Context;
import android.util.TypedValue;

import com.velnotix.wallpapers.R;

public final class ThemeColors {
    public static int getCardBackgroundColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.app_card_background, typedValue, true);
        return typedValue.data;
    }
}
