/*
 * Text view for a single picker digit that trims the font's built-in space above and below the
 * glyphs with negative top and bottom padding scaled by the text size. updatePadding picks the
 * scale from the current typeface and text, resetPadding applies one fixed scale, and
 * setPaddingRight stores a right padding that both methods reuse.
 */
package com.velnotix.wallpapers.muzei;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class MuzeiBetterPicker extends TextView {
    private static final Typeface clockTypeface = Typeface.create("AndroidClockMono-Thin", Typeface.BOLD);
    private static final Typeface clockTypefaceBold = Typeface.create("AndroidClockMono-Thin", Typeface.BOLD);

    private String decimalPoint;
    private String timeSeparator;
    private int paddingRight = 0;

    public MuzeiBetterPicker(Context context) {
        this(context, null);
    }

    public MuzeiBetterPicker(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MuzeiBetterPicker(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        decimalPoint = ".";
        timeSeparator = ":";
        setIncludeFontPadding(false);
        updatePadding();
    }

    /**
     * Defaults are 0.328 of the text size on top and 0.250 below; the bold default face or either
     * clock face uses 0.208 for both. With a text size of 100 and the defaults, the padding is top
     * -32 and bottom -25, since the int cast drops the fraction toward zero.
     */
    public final void updatePadding() {
        float paddingTopMultiplier = 0.328f;
        float paddingBottomMultiplier = 0.250f;
        if (getPaint().getTypeface() != null
                && getPaint().getTypeface().equals(Typeface.DEFAULT_BOLD)) {
            paddingTopMultiplier = 0.208f;
            paddingBottomMultiplier = 0.208f;
        }
        if (getTypeface() != null && getTypeface().equals(clockTypeface)) {
            paddingTopMultiplier = 0.208f;
            paddingBottomMultiplier = 0.208f;
        }
        if (getTypeface() != null && getTypeface().equals(clockTypefaceBold)) {
            paddingTopMultiplier = 0.208f;
            paddingBottomMultiplier = 0.208f;
        }
        // Before Ice Cream Sandwich a lone decimal point or time separator gets 0.233 below; this
        // runs after the typeface checks, so it changes only the bottom scale and overrides them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH && getText() != null
                && (getText().toString().equals(decimalPoint)
                || getText().toString().equals(timeSeparator))) {
            paddingBottomMultiplier = 0.233f;
        }
        setPadding(0, (int) (getTextSize() * -paddingTopMultiplier), paddingRight,
                (int) (getTextSize() * -paddingBottomMultiplier));
    }

    /**
     * Ignores typeface and text and uses 0.208 for both edges; a later updatePadding call, such as
     * from setPaddingRight, replaces it.
     */
    public final void resetPadding() {
        setPadding(0, (int) (getTextSize() * -0.208f), paddingRight, (int) (getTextSize() * -.208f));
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        updatePadding();
    }

}
