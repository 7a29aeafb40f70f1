/*
 * Click handler for one wallpaper row: forwards the adapter position, which counts ad slots, to
 * the adapter's listener if one is set.
 */
package com.velnotix.wallpapers.adapters;

import android.view.View;

final class WallClickListener implements View.OnClickListener {

    final WallListAdapter adapter;
    final int position;

    WallClickListener(WallListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onItemClick(position);
    }
}
