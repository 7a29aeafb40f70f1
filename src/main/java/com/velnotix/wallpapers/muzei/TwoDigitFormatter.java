package com.velnotix.wallpapers.muzei;

public final class TwoDigitFormatter {
    /**
     * Pads 0 to 9 with a leading zero: 7 gives "07", 12 gives "12".
     */
    static String padTwoDigits(int i) {
        return i < 10 ? "0" + String.valueOf(i) : String.valueOf(i);
    }
}
