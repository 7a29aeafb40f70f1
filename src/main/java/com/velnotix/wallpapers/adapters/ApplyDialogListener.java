/*
 * Dialog callback for ApplyWallpaperTask's loading dialog: its b override runs the base b, then
 * dismisses the dialog it is given.
 */
package com.velnotix.wallpapers.adapters;

final class ApplyDialogListener extends com.afollestad.materialdialogs.n {

    final ApplyWallpaperTask owner;

    ApplyDialogListener(ApplyWallpaperTask applyWallpaperTask) {
        this.owner = applyWallpaperTask;
    }

    @Override
    public final void b(final com.afollestad.materialdialogs.h dialog) {
        super.b(dialog);
        dialog.dismiss();
    }
}
