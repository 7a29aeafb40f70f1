// Host shim: Robolectric 4.18.1's WallpaperManager shadow names this API 36 class, which android-all 15 lacks.
package android.app.wallpaper;

/**
 * Declares no members, so it adds no behaviour to the tests.
 */
public final class WallpaperDescription {
}
