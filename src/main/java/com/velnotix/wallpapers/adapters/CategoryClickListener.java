/*
 * Click handler for one category card that forwards its bound adapter position to the adapter's
 * listener, and does nothing while no listener is set.
 */
package com.velnotix.wallpapers.adapters;

import android.view.View;

final class CategoryClickListener implements View.OnClickListener {

    final WallCategoryAdapter adapter;
    final int position;

    CategoryClickListener(WallCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onItemClick(position);
    }
}
