/*
 * Holds the five digit views of the picker display, from hours ones to seconds ones, which
 * MuzeiPicker fills directly through these package-private fields. onFinishInflate finds them and
 * sets their padding: the hours and minute digits get the fixed trim from resetPadding, while the
 * two seconds digits switch to the Muzei.ttf asset face and recompute their padding for it.
 * setTheme recolours each digit view that was found.
 */
package com.velnotix.wallpapers.muzei;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.velnotix.wallpapers.PickerStyleable;
import com.velnotix.wallpapers.R;

public class MuzeiPickerView extends LinearLayout {

    MuzeiBetterPicker hoursOnes;
    MuzeiBetterPicker minutesOnes;
    MuzeiBetterPicker minutesTens;
    MuzeiBetterPicker secondsOnes;
    MuzeiBetterPicker secondsTens;

    private Typeface typeface;
    /**
     * Loaded from the app assets in the constructor, once per view, and used only for the seconds
     * digits.
     */
    private final Typeface assetTypeface;
    private ColorStateList textColor;

    public MuzeiPickerView(Context context) {
        this(context, null);
    }

    public MuzeiPickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        assetTypeface = Typeface.createFromAsset(context.getAssets(), "Muzei.ttf");
        textColor = getResources().getColorStateList(R.color.muzei_dialog_text_color_holo_dark);
    }

    /**
     * -1 keeps the current text colour; otherwise position 0 of the styled array supplies it and
     * the array is recycled. The colour then goes to each digit view present, skipping any missing
     * from the layout.
     */
    public void setTheme(int theme) {
        if (theme != -1) {
            TypedArray a = getContext().obtainStyledAttributes(theme, PickerStyleable.BetterPickersDialogFragment);
            textColor = a.getColorStateList(0);
            a.recycle();
        }

        if (hoursOnes != null) {
            hoursOnes.setTextColor(textColor);
        }
        if (minutesOnes != null) {
            minutesOnes.setTextColor(textColor);
        }
        if (minutesTens != null) {
            minutesTens.setTextColor(textColor);
        }
        if (secondsOnes != null) {
            secondsOnes.setTextColor(textColor);
        }
        if (secondsTens != null) {
            secondsTens.setTextColor(textColor);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hoursOnes = (MuzeiBetterPicker) findViewById(R.id.hours_ones);
        minutesTens = (MuzeiBetterPicker) findViewById(R.id.minutes_tens);
        minutesOnes = (MuzeiBetterPicker) findViewById(R.id.minutes_ones);
        secondsTens = (MuzeiBetterPicker) findViewById(R.id.seconds_tens);
        secondsOnes = (MuzeiBetterPicker) findViewById(R.id.seconds_ones);

        // Hours and minute digits keep their layout typeface and get the fixed 0.208 trim, so
        // their padding does not follow the typeface.
        if (hoursOnes != null) {
            typeface = hoursOnes.getTypeface();
            hoursOnes.resetPadding();
        }
        if (minutesTens != null) {
            minutesTens.resetPadding();
        }
        if (minutesOnes != null) {
            minutesOnes.resetPadding();
        }
        if (secondsTens != null) {
            // The typeface is set before updatePadding because the padding scale depends on the
            // current typeface.
            secondsTens.setTypeface(assetTypeface);
            secondsTens.updatePadding();
        }
        if (secondsOnes != null) {
            secondsOnes.setTypeface(assetTypeface);
            secondsOnes.updatePadding();
        }
    }
}
