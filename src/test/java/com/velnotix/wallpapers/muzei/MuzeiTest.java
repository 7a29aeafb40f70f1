/*
 * Tests the Muzei art source ArtSource, its settings screen and the hours-minutes-seconds picker.
 * published reads or overwrites the static currentArtwork field of MuzeiArtSource by reflection,
 * so a test can clear it and later see whether anything was published. command builds a
 * handle-command intent for ArtSource, and nextChange starts the service with it and waits for the
 * alarm it schedules. State carries between steps through that static field, the alarm manager and
 * the saved preferences.
 */
package com.velnotix.wallpapers.muzei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.MuzeiArtSource;
import com.velnotix.wallpapers.AppTestBase;
import com.velnotix.wallpapers.R;
import com.velnotix.wallpapers.util.SettingsPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

public class MuzeiTest extends AppTestBase {

    /** The artwork the Muzei stand-in keeps; with an argument, replaces it first. */
    private static Artwork published(Artwork... replacement) {
        try {
            Field current = MuzeiArtSource.class.getDeclaredField("currentArtwork");
            current.setAccessible(true);
            // Callers pass (Artwork) null to clear the field. The cast makes Java wrap the null in
            // a one-element array, whereas a bare null would be the array itself and fail on
            // length.
            if (replacement.length > 0) {
                current.set(null, replacement[0]);
            }
            return (Artwork) current.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static ShadowAlarmManager.ScheduledAlarm nextChange(Intent command) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Start id 1 is used here, while follow-up commands use start id 2 on a fresh service.
        Robolectric.buildService(ArtSource.class, command).create().startCommand(0, 1);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        waitFor(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        return shadowOf(alarms).peekNextScheduledAlarm();
    }

    private static Intent command(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), ArtSource.class)
                .setAction(MuzeiArtSource.ACTION_HANDLE_COMMAND).putExtra(MuzeiArtSource.EXTRA_COMMAND_ID, id);
    }

    @Test
    public void nextArtworkPublishesAnotherWallpaperAndSchedulesTheNextChange() throws Exception {
        startServer();
        long before = System.currentTimeMillis();
        ShadowAlarmManager.ScheduledAlarm alarm = nextChange(command(MuzeiArtSource.BUILTIN_COMMAND_ID_NEXT_ARTWORK));
        Artwork first = published();
        assertTrue(first.getImageUri().toString().startsWith("http://127.0.0.1:8765/" + first.getToken()));
        // The alarm is expected one day (86,400,000 ms) after the command, matching the default
        // "Change every 24:00:00". Subtracting a day must therefore land between the times taken
        // before and after.
        long delay = alarm.triggerAtTime - 86400000L;
        assertTrue(delay >= before && delay <= System.currentTimeMillis());

        Robolectric.buildService(ArtSource.class, command(MuzeiArtSource.BUILTIN_COMMAND_ID_NEXT_ARTWORK)).create().startCommand(0, 2);
        // A second next-artwork command must publish a different wallpaper, compared by token.
        waitFor(() -> published() != first);
        assertNotEquals(first.getToken(), published().getToken());
    }

    @Test
    public void wifiOnlyOffWifiFetchesNothingAndRetries() throws Exception {
        // Mode 0 is the Wi-Fi-only mode, as the toggle test shows by its label. The active network
        // is then set to a connected mobile one.
        MuzeiPrefs.setConnectionMode(RuntimeEnvironment.getApplication(), 0);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        published((Artwork) null);
        ShadowAlarmManager.ScheduledAlarm retry = nextChange(command(MuzeiArtSource.BUILTIN_COMMAND_ID_NEXT_ARTWORK));
        assertNull(published());
        // Nothing is published, but a retry alarm is still set no more than 30 seconds ahead.
        assertTrue(retry.triggerAtTime - System.currentTimeMillis() <= 30000L);
    }

    @Test
    public void settingsPickTheIntervalAndApplyIt() {
        MuzeiSettings settings = Robolectric.buildActivity(MuzeiSettings.class).setup().get();
        assertEquals("Change every 24:00:00", settings.intervalText.getText().toString());
        settings.findViewById(R.id.interval_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = settings.getFragmentManager().findFragmentByTag("hms_dialog").getView();
        MuzeiPicker picker = dialog.findViewById(R.id.hms_picker);
        View set = dialog.findViewById(R.id.done_button);
        assertFalse(set.isEnabled());
        // Digits 1, 3, 0, 0 read as 0:13:00, which is 780 seconds and is stored as 780000 ms. The
        // done button is disabled before any digit and enabled after.
        for (int digit : new int[] {1, 3, 0, 0}) {
            picker.keys[digit].performClick();
        }
        assertTrue(set.isEnabled());
        set.performClick();
        assertEquals(780000L, (long) SettingsPrefs.getTimerInterval(settings));
        assertEquals("Change every 0:13:00", settings.intervalText.getText().toString());
        // The newest started service must carry ArtSource.COMMAND_ID_APPLY_SETTINGS.
        java.util.List<Intent> started = shadowOf(settings.getApplication()).getAllStartedServices();
        Intent apply = started.get(started.size() - 1);
        assertEquals(ArtSource.COMMAND_ID_APPLY_SETTINGS, apply.getIntExtra(MuzeiArtSource.EXTRA_COMMAND_ID, 0));
    }

    @Test
    public void togglesFlipTheConnectionModeAndTheCheckedOption() throws Exception {
        MuzeiSettings settings = Robolectric.buildActivity(MuzeiSettings.class).setup().get();
        // Each click flips the connection mode: first to 0 with the Wi-Fi label, then to 1 with
        // the all-connections label.
        settings.connectionText.performClick();
        assertEquals(0, MuzeiPrefs.getConnectionMode(settings));
        assertEquals(settings.getString(R.string.config_connection_wifi), settings.connectionText.getText().toString());
        settings.connectionText.performClick();
        assertEquals(1, MuzeiPrefs.getConnectionMode(settings));
        assertEquals(settings.getString(R.string.config_connection_all), settings.connectionText.getText().toString());

        // Unchecking the option is saved at once in MuzeiPrefs.
        settings.checkedView.performClick();
        assertFalse(settings.checkedView.isChecked());
        assertFalse(MuzeiPrefs.getCheckedState(settings));

        // the alarm set while the option was on fires once more: it publishes nothing; the user's command still does
        startServer();
        published((Artwork) null);
        // The "scheduled" extra sets this command apart from the user's. With the option off, the
        // service must stop itself and leave no alarm behind.
        ArtSource source = Robolectric.buildService(ArtSource.class, command(MuzeiArtSource.BUILTIN_COMMAND_ID_NEXT_ARTWORK).putExtra("scheduled", true))
                .create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(source).isStoppedBySelf());
        assertNull(published());
        AlarmManager alarms = (AlarmManager) source.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());

        // Without the extra, the same command publishes again.
        Robolectric.buildService(ArtSource.class, command(MuzeiArtSource.BUILTIN_COMMAND_ID_NEXT_ARTWORK)).create().startCommand(0, 2);
        waitFor(() -> published() != null);
    }

    @Test
    public void pickerKeepsFiveDigitsDeletesClearsAndRestores() {
        View dialog = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.hms_picker_dialog, null);
        MuzeiPicker picker = dialog.findViewById(R.id.hms_picker);
        // The picker keeps five digits, so the sixth is dropped. The digits 1, 2, 3, 4, 5 read as
        // 1:23:45, which is 3600 + 1380 + 45 = 5025 seconds.
        for (int digit : new int[] {1, 2, 3, 4, 5, 6}) {
            picker.keys[digit].performClick();
        }
        assertEquals(5025, picker.getTime());
        // Delete removes the last digit and shifts the rest right, so 1234 becomes 0:12:34. That
        // is 754 seconds, with 4 in the seconds-ones field.
        picker.deleteButton.performClick();
        assertEquals(1 * 600 + 2 * 60 + 3 * 10 + 4, picker.getTime());
        assertEquals("4", picker.pickerView.secondsOnes.getText().toString());

        // The saved state goes through a real Parcel and SavedState.CREATOR before being restored
        // into a freshly inflated picker. That picker must then show the same time and 12 minutes.
        Parcel parcel = Parcel.obtain();
        picker.onSaveInstanceState().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Parcelable state = (Parcelable) MuzeiPicker.SavedState.CREATOR.createFromParcel(parcel);
        MuzeiPicker restored = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.hms_picker_dialog, null).findViewById(R.id.hms_picker);
        restored.onRestoreInstanceState(state);
        assertEquals(picker.getTime(), restored.getTime());
        assertEquals(12, restored.getMinutes());

        // A long press on delete clears every digit and disables the delete button.
        picker.deleteButton.performLongClick();
        assertEquals(0, picker.getTime());
        assertFalse(picker.deleteButton.isEnabled());
    }
}
