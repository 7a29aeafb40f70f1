/*
 * Callback for the download dialog: its b override calls g() on the imageLoader the long click
 * used, then dismisses the dialog.
 */
package com.velnotix.wallpapers.adapters;

final class DownloadDialogListener extends com.afollestad.materialdialogs.n {

    final DownloadListener owner;

    DownloadDialogListener(DownloadListener downloadListener) {
        this.owner = downloadListener;
    }

    @Override
    public final void b(com.afollestad.materialdialogs.h dialog) {
        owner.parent.imageLoader.g();
        dialog.dismiss();
    }
}
