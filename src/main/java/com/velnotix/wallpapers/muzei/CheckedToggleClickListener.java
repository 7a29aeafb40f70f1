/*
 * Flips a CheckedTextView on each click and saves its new checked state through MuzeiPrefs.
 */
package com.velnotix.wallpapers.muzei;

import android.view.View;
import android.widget.CheckedTextView;

final class CheckedToggleClickListener implements View.OnClickListener {
    final MuzeiSettings settings;

    CheckedToggleClickListener(MuzeiSettings muzeiSettings) {
        this.settings = muzeiSettings;
    }

    @Override
    public final void onClick(View view) {
        ((CheckedTextView) view).toggle();
        // The state is read from settings.checkedView, so this listener belongs on that view.
        MuzeiPrefs.saveCheckedState(settings, settings.checkedView.isChecked());
    }
}
