/*
 * From b it first hands the static WallpaperFullActivity.photoView to the parent listener's
 * imageLoader. It then dismisses the dialog and finishes the parent's activity, in that order.
 */
package com.velnotix.wallpapers;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;
import com.d.a.b.e.b;

/**
 * Attached to the downloading dialog, whose only button is cancel; it closes the dialog, then the
 * activity.
 */
final class DownloadCancelDialogCallback extends n {

    final WallpaperLoadListener parent;

    DownloadCancelDialogCallback(WallpaperLoadListener parent) {
        this.parent = parent;
    }

    @Override public final void b(h dialog) {
        parent.imageLoader.c.b(new b(WallpaperFullActivity.photoView));
        dialog.dismiss();
        parent.activity.finish();
    }
}
