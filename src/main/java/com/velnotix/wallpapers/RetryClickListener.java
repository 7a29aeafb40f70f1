package com.velnotix.wallpapers;

import android.view.View;

/**
 * Starts the launcher over, so it checks the connection and loads the manifest again.
 */
final class RetryClickListener implements View.OnClickListener {
    final LauncherActivity activity;

    RetryClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.recreate();
    }
}
