/*
 * Dialog callback whose a handler finishes MainActivity; every other callback keeps the behaviour
 * of com.afollestad.materialdialogs.n.
 */
package com.velnotix.wallpapers;

final class MainExitDialogCallback extends com.afollestad.materialdialogs.n {
    final MainActivity activity;

    MainExitDialogCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog) {
        this.activity.finish();
    }
}
