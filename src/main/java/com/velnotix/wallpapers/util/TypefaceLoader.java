/*
 * Loads a font through TypefaceCache and writes it, by reflection, into the named static field of
 * Typeface, so later readers of that field get the asset font instead.
 */
package com.velnotix.wallpapers.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.velnotix.wallpapers.muzei.TypefaceCache;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's static fonts (DEFAULT, SERIF, ...) with a font from the assets.
 */
public final class TypefaceLoader {
    public static void loadTypeface(Context context, String staticFieldName, String assetPath) {
        try {
            Typeface typeface = TypefaceCache.loadTypeface(context, assetPath);
            Field field = Typeface.class.getDeclaredField(staticFieldName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (Exception e) {
            // Any failure is only logged and nothing is thrown to the caller, whether the asset
            // fails to load, the field does not exist or the write is refused.
            Log.e("TypefaceLoader", "Could not set " + staticFieldName + " to " + assetPath, e);
        }
    }
}
