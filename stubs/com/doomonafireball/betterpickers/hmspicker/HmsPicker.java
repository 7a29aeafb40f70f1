// Stand-in for Better Pickers' HmsPicker: the app's own MuzeiPicker keypad, with the preset call the builder makes.
package com.doomonafireball.betterpickers.hmspicker;

import android.content.Context;
import android.util.AttributeSet;

import com.velnotix.wallpapers.muzei.MuzeiPicker;

public class HmsPicker extends MuzeiPicker {
    public HmsPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** setTime: types the digits of h:mm:ss on the cleared keypad. */
    public void a(int hours, int minutes, int seconds) {
        onLongClick(deleteButton);
        for (int digit : new int[] {hours % 10, minutes / 10 % 10, minutes % 10, seconds / 10 % 10, seconds % 10}) {
            onClick(keys[digit]);
        }
    }
}
