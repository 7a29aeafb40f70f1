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
        MuzeiSettings muzeiSettings = this.settings;
        // Only modes 0 and 1 flip. The label shown matches the new mode. Any other stored value
        // changes nothing but still reaches applySettings.
        switch (MuzeiPrefs.getConnectionMode(muzeiSettings)) {
            case 0:
                muzeiSettings.connectionText.setText(R.string.config_connection_all);
                MuzeiPrefs.setConnectionMode(muzeiSettings, 1);
                break;
            case 1:
                muzeiSettings.connectionText.setText(R.string.config_connection_wifi);
                MuzeiPrefs.setConnectionMode(muzeiSettings, 0);
                break;
        }
        muzeiSettings.applySettings();
    }
}
