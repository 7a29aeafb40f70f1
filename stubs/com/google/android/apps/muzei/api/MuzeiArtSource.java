// Stand-in for Muzei's MuzeiArtSource (Muzei is the host app): handles action.HANDLE_COMMAND (1001 is "next
// artwork", any other id is a custom command), keeps the published artwork and schedules updates with the alarm manager.
package com.google.android.apps.muzei.api;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

public abstract class MuzeiArtSource extends IntentService {
    public static final String ACTION_HANDLE_COMMAND = "com.google.android.apps.muzei.api.action.HANDLE_COMMAND";
    public static final String EXTRA_COMMAND_ID = "com.google.android.apps.muzei.api.extra.COMMAND_ID";
    public static final int BUILTIN_COMMAND_ID_NEXT_ARTWORK = 1001;
    public static final int UPDATE_REASON_USER_NEXT = 2;
    public static final int UPDATE_REASON_SCHEDULED = 3;
    /**
     * Static and in memory only, so it is shared by every subclass and lost with the process,
     * while Muzei keeps source state in shared preferences.
     */
    private static Artwork currentArtwork;

    protected MuzeiArtSource(String name) {
        super(name);
    }

    protected abstract void onUpdate(int reason);

    protected void onCustomCommand(int id) {
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !ACTION_HANDLE_COMMAND.equals(intent.getAction())) {
            return;
        }
        int id = intent.getIntExtra(EXTRA_COMMAND_ID, -1);
        if (id == BUILTIN_COMMAND_ID_NEXT_ARTWORK) {
            onUpdate(intent.getBooleanExtra("scheduled", false) ? UPDATE_REASON_SCHEDULED : UPDATE_REASON_USER_NEXT);
        } else {
            onCustomCommand(id);
        }
    }

    protected final void publishArtwork(Artwork artwork) {
        currentArtwork = artwork;
        // Only logs here; Muzei would send the artwork to its subscribers.
        Log.i("Muzei", "Published " + artwork.getTitle() + " " + artwork.getImageUri());
    }

    protected final Artwork getCurrentArtwork() {
        return currentArtwork;
    }

    protected final void scheduleUpdate(long timeMillis) {
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC, timeMillis, updateIntent());
    }

    protected final void unscheduleUpdate() {
        ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(updateIntent());
    }

    private PendingIntent updateIntent() {
        Intent intent = new Intent(this, getClass()).setAction(ACTION_HANDLE_COMMAND)
                .putExtra(EXTRA_COMMAND_ID, BUILTIN_COMMAND_ID_NEXT_ARTWORK).putExtra("scheduled", true);
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
