/*
 * Walks the app the way a host would: it starts the server and the launcher, then up to three
 * times waits for the screen just opened to start another. Each time it builds that screen from
 * the intent's class name and prints each screen's name. At the end it prints the text of the
 * latest dialog's content view.
 */
package com.velnotix.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start example (see README): does the host's part, starting each screen the app asks for, and prints them.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        startServer();
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        for (int i = 0; i < 3 && screen != null; i++) {
            System.out.println("Screen opened: " + screen.getClass().getSimpleName());
            Intent next = null;
            // waited counts simulated looper time in 100 ms steps, so the 10 s budget is looper
            // time. The real 20 ms sleep gives background threads a moment between steps.
            for (int waited = 0; waited < 10000 && next == null; waited += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // A null intent ends the outer loop early. The unchecked cast relies on the started
            // component being an Activity subclass.
            screen = next == null ? null : Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Licence check says: " + ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.content)).getText());
    }
}
