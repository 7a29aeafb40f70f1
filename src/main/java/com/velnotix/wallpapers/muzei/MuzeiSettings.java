/*
 * Shows the current interval, connection mode and automatic-change state from SettingsPrefs and
 * MuzeiPrefs, and wires each to its own click listener. When the H:M:S picker returns, the
 * interval is stored in milliseconds and the label refreshed. applySettings then sends ArtSource
 * the apply-settings command, so its schedule follows the new value.
 */
package com.velnotix.wallpapers.muzei;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.q;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.doomonafireball.betterpickers.hmspicker.HmsPickerDialogFragment;
import com.google.android.apps.muzei.api.MuzeiArtSource;
import com.velnotix.wallpapers.R;
import com.velnotix.wallpapers.util.SettingsPrefs;
import com.velnotix.wallpapers.util.ThemeHelper;

/**
 * Muzei's settings screen for the art source: the change interval, the connection mode and automatic changes.
 */
public class MuzeiSettings extends q implements HmsPickerDialogFragment.HmsPickerDialogHandler {
    TextView intervalText;
    TextView connectionText;
    CheckedTextView checkedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Muzei theme is applied before super.onCreate so the views inflated below use it.
        ThemeHelper.applyMuzeiTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.muzei_settings);
        intervalText = (TextView) findViewById(R.id.interval_text);
        showInterval();
        findViewById(R.id.interval_button).setOnClickListener(new HmsPickerClickListener(this));
        connectionText = (TextView) findViewById(R.id.connection_text);
        // Mode 0 shows the Wi-Fi label; any other value shows the all-connections label.
        connectionText.setText(MuzeiPrefs.getConnectionMode(this) == 0
                ? R.string.config_connection_wifi : R.string.config_connection_all);
        connectionText.setOnClickListener(new WifiToggleClickListener(this));
        checkedView = (CheckedTextView) findViewById(R.id.checked_option);
        checkedView.setChecked(MuzeiPrefs.getCheckedState(this));
        checkedView.setOnClickListener(new CheckedToggleClickListener(this));
    }

    @Override
    public void onDialogHmsSet(int reference, int hours, int minutes, int seconds) {
        // Hours and minutes widen to long before multiplying, so large values cannot overflow int.
        // For example, 1 h 30 min 15 s gives (90*60+15)*1000 = 5415000 ms.
        SettingsPrefs.setTimerInterval(this, ((hours * 60L + minutes) * 60 + seconds) * 1000);
        showInterval();
        applySettings();
    }

    private void showInterval() {
        long seconds = SettingsPrefs.getTimerInterval(this) / 1000;
        // 5415000 ms shows as 1:30:15. Hours are neither padded nor wrapped; minutes and seconds
        // go through padTwoDigits.
        intervalText.setText(getString(R.string.muzei_interval) + " " + seconds / 3600 + ":"
                + TwoDigitFormatter.padTwoDigits((int) (seconds / 60 % 60)) + ":"
                + TwoDigitFormatter.padTwoDigits((int) (seconds % 60)));
    }

    /**
     * Has the art source schedule its next change from the current settings.
     */
    void applySettings() {
        // The command arrives at ArtSource.onCustomCommand, which schedules or unschedules from
        // the saved state.
        startService(new Intent(this, ArtSource.class).setAction(MuzeiArtSource.ACTION_HANDLE_COMMAND)
                .putExtra(MuzeiArtSource.EXTRA_COMMAND_ID, ArtSource.COMMAND_ID_APPLY_SETTINGS));
    }
}
