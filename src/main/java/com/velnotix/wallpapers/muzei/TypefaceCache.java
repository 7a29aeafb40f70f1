/*
 * Creates each asset font once per path and returns the same Typeface from a static map on later
 * calls.
 */
package com.velnotix.wallpapers.muzei;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceCache {
    private static final Map typefaceCache = new HashMap();

    public static Typeface loadTypeface(Context context, String path) {
        Typeface typeface;
        // The check, the insert and the read share one lock, so two threads cannot both create a
        // typeface for one path.
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(path)) {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), path);
                typefaceCache.put(path, typeface);
            }
            typeface = (Typeface) typefaceCache.get(path);
        }
        return typeface;
    }
}
