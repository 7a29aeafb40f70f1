/*
 * Holds a process-wide static flag; clearAdPending resets it to false, and any code may set it.
 */
package com.velnotix.wallpapers.util.ads;

/**
 * Whether an ad screen is waiting on the back stack; the drawer pops it before showing a category.
 */
public final class AdSessionState {
    public static boolean adPending;

    public static void clearAdPending() {
        adPending = false;
    }
}
