package com.velnotix.wallpapers;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

/**
 * Called when the apply progress dialog returns cancel
 */
final class ApplyCancelDialogCallback extends n {

    final ApplyWallpaperTask task;

    ApplyCancelDialogCallback(ApplyWallpaperTask task) {
        this.task = task;
    }

    @Override
    public final void b(h dialog) {
        // The activity's applyTask is this same task, set by ApplyClickListener before it
        // ran.
        task.activity.applyTask.cancel(true);
        task.loadingDialog.dismiss();
    }
}
