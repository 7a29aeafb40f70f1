/*
 * Holds 1 after a dark app or Muzei theme is applied, and 0 otherwise.
 */
package com.velnotix.wallpapers.util;

public final class ThemeState {
    public static int darkMode;
}
