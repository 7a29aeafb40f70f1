/*
 * Shows download progress in the activity's loading dialog, but only while activity.loaded is
 * true. WallpaperLoadListener sets that flag when it creates the dialog for an uncached image and
 * clears it on success.
 */
package com.velnotix.wallpapers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.d.a.b.f.b;
import com.velnotix.wallpapers.util.ThemeHelper;

final class DownloadProgressListener implements b {

    final WallpaperFullActivity activity;

    DownloadProgressListener(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int current, int total) {
        if (activity.loaded) {
            View view = activity.loadingDialog.g();
            TextView currentText = (TextView) view.findViewById(R.id.current);
            TextView totalText = (TextView) view.findViewById(R.id.total);
            TextView slashText = (TextView) view.findViewById(R.id.slash);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressHorizontal);
            currentText.setVisibility(View.VISIBLE);
            totalText.setVisibility(View.VISIBLE);
            slashText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // Multiplying as float first avoids integer division. For example, current 512000 of
            // total 2048000 gives round(25.0) = 25.
            progressBar.setProgress(Math.round(100.0f * current / total));
            // Theme mode 0 selects the dark text colour; any other mode selects the light one.
            if (ThemeHelper.applyAppThemeAndGetMode(activity) == 0) {
                currentText.setTextColor(activity.getResources().getColor(R.color.mat_text_dark));
                totalText.setTextColor(activity.getResources().getColor(R.color.mat_text_dark));
            } else {
                currentText.setTextColor(activity.getResources().getColor(R.color.mat_text_light));
                totalText.setTextColor(activity.getResources().getColor(R.color.mat_text_light));
            }
            // Bytes are divided by 1000 with integer division, so 1536000 shows "1536 KB" and 999
            // shows "0 KB".
            currentText.setText(current / 1000 + " KB");
            totalText.setText(total / 1000 + " KB");
            ProgressBar loadingSpinner = (ProgressBar) view.findViewById(R.id.wall_progressSpinner);
            // Hide the spinner once progress data arrives
            if (current > 5) {
                loadingSpinner.setVisibility(View.INVISIBLE);
            }
        }
    }
}
