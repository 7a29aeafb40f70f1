/*
 * Switches the Muzei connection mode between 0 and 1 on click, updates its label and reapplies the
 * settings.
 */
package com.velnotix.wallpapers.muzei;

import android.view.View;

import com.velnotix.wallpapers.R;

final class WifiToggleClickListener implements View.OnClickListener {
    final MuzeiSettings settings;

    WifiToggleClickListener(MuzeiSettings muzeiSettings) {
        this.settings = muzeiSettings;
    }

    @Override
    public final void onClick(View view) {
        // A stored 0 becomes 1 with the all-connections label, and 1 becomes 0 with the Wi-Fi
        // label; any other value changes nothing but still reaches applySettings.
        switch (MuzeiPrefs.getConnectionMode(settings)) {
            case 0:
                settings.connectionText.setText(R.string.config_connection_all);
                MuzeiPrefs.setConnectionMode(settings, 1);
                break;
            case 1:
                settings.connectionText.setText(R.string.config_connection_wifi);
                MuzeiPrefs.setConnectionMode(settings, 0);
                break;
        }
        settings.applySettings();
    }
}
