package com.velnotix.wallpapers;

import android.view.View;

import com.a.b.ab;
import com.velnotix.wallpapers.fragments.RetryFragment;

final class MainErrorListener implements com.a.b.v {
    final MainActivity activity;

    MainErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Hides the loading view, shows a RetryFragment tagged "retry", then
     * reports the error.
     */
    @Override
    public final void a(ab error) {
        error.printStackTrace();
        this.activity.loadingView.setVisibility(View.INVISIBLE);
        this.activity.fragmentManager.a().b(new RetryFragment(), "retry").e();
        com.b.a.a_2.a(error);
    }
}
