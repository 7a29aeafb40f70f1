package com.velnotix.wallpapers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.d.a.b.f.b;
import com.velnotix.wallpapers.util.ThemeHelper;

/**
 * Updates the downloading dialog's byte counters and progress bar while the image streams in.
 */
final class DownloadProgressListener implements b {

    final WallpaperFullActivity activity;

    DownloadProgressListener(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int current, int total) {
        WallpaperFullActivity fullActivity = activity;
        // Does nothing unless loaded is set, which happens only when the downloading dialog was
        // shown.
        if (fullActivity.loaded) {
            TextView c;
            TextView t;
            TextView s;
            ProgressBar pb;
            View view = fullActivity.loadingDialog.g();
            c = (TextView) view.findViewById(R.id.current);
            t = (TextView) view.findViewById(R.id.total);
            s = (TextView) view.findViewById(R.id.slash);
            pb = (ProgressBar) view.findViewById(R.id.progressHorizontal);
            c.setVisibility(View.VISIBLE);
            t.setVisibility(View.VISIBLE);
            s.setVisibility(View.VISIBLE);
            float cF = current;
            float tF = total;
            pb.setVisibility(View.VISIBLE);
            // Percent of total, e.g. 250000 of 1000000 gives 25; a total of 0 gives NaN or
            // infinity, which Math.round turns into 0 or Integer.MAX_VALUE.
            pb.setProgress(Math.round(100.0f * cF / tF));
            if (ThemeHelper.applyAppThemeAndGetMode(fullActivity) == 0) {
                c.setTextColor(fullActivity.getResources().getColor(R.color.mat_text_dark));
                t.setTextColor(fullActivity.getResources().getColor(R.color.mat_text_dark));
            } else {
                c.setTextColor(fullActivity.getResources().getColor(R.color.mat_text_light));
                t.setTextColor(fullActivity.getResources().getColor(R.color.mat_text_light));
            }
            // Divides by 1000 and truncates, so 1536 bytes shows as 1 KB.
            int currentInt = current / 1000;
            int totalInt = total / 1000;
            c.setText(Integer.toString(currentInt) + " KB");
            t.setText(Integer.toString(totalInt) + " KB");
            ProgressBar loadingSpinner = (ProgressBar) view.findViewById(R.id.wall_progressSpinner);
            // Hide the spinner once progress data arrives
            if (current > 5) {
                loadingSpinner.setVisibility(View.INVISIBLE);
            }
        }
    }
}
