/*
 * Builds its dialog over the host MainActivity with the retry text and button. When the anonymous
 * callback's a is called, it runs loadData on that activity, which shows the loading view and
 * queues the manifest request again.
 */
package com.velnotix.wallpapers.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.m;
import com.afollestad.materialdialogs.n;
import com.velnotix.wallpapers.MainActivity;
import com.velnotix.wallpapers.R;

/**
 * Shown when the main screen's data failed to load; its button loads it again.
 */
public class RetryFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host must be MainActivity; it is captured once, so the callback keeps using the
        // activity the dialog was created for.
        final MainActivity activity = (MainActivity) getActivity();
        return new m(activity)
                .b(R.string.retry_text)
                .c(R.string.retry)
                .a(new n() {
                    @Override
                    public void a(h dialog) {
                        activity.loadData();
                    }
                })
                .d();
    }
}
