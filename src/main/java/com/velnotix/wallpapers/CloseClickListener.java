/*
 * Finishes the given WallpaperFullActivity whenever the view it is attached to is clicked.
 */
package com.velnotix.wallpapers;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final WallpaperFullActivity activity;

    CloseClickListener(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
