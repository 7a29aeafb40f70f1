/*
 * Pads values below ten with a leading zero, so 7 gives "07".
 */
package com.velnotix.wallpapers.muzei;

public final class TwoDigitFormatter {
    static String padTwoDigits(int value) {
        return value < 10 ? "0" + String.valueOf(value) : String.valueOf(value);
    }
}
