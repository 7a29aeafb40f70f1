/*
 * Resets the LauncherActivity error state on tap. It hides retryButton and retryText, shows
 * progressSpinner and then calls loadManifest, so the spinner is visible while the load runs.
 */
package com.velnotix.wallpapers;

import android.view.View;

/**
 * Shows the spinner again and loads the manifest again; a failure brings the retry back.
 */
final class RetryClickListener implements View.OnClickListener {
    final LauncherActivity activity;

    RetryClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.retryButton.setVisibility(View.GONE);
        activity.retryText.setVisibility(View.GONE);
        activity.progressSpinner.setVisibility(View.VISIBLE);
        activity.loadManifest();
    }
}
