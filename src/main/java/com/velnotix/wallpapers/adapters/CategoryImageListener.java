/*
 * Handles a category thumbnail load for one bound card. The String overload shows the card's
 * spinner and the failReason overload hides it. The bitmap overload hides it, writes the category
 * title and may animate the card.
 */
package com.velnotix.wallpapers.adapters;

import android.graphics.Bitmap;
import android.view.View;

import com.daimajia.a.a.b_2;
import com.daimajia.a.a.c_2;
import com.daimajia.a.a.d_2;

final class CategoryImageListener extends com.d.a.b.f.c {

    final WallCategoryAdapter adapter;
    final CategoryViewHolder holder;
    final int position;

    CategoryImageListener(WallCategoryAdapter adapter, CategoryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void a(String imageUri) {
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void a(com.d.a.b.a.b failReason) {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void a(View view, Bitmap loadedBitmap) {

        holder.progressBar.setVisibility(View.GONE);

        // The item is looked up again by position, so items must still hold a WallItem at that
        // index.
        WallItem item = (WallItem) adapter.items.get(position);
        holder.titleView.setText(item.title);

        // animate each card only the first time it scrolls into view
        if (position > adapter.lastAnimatedPosition) {
            d_2 anim = c_2.a(b_2.Pulse);
            anim.c = 500L;

            anim.a(holder.card);
            // The mark is recorded only when an image finishes, so a lower position that finishes
            // later is skipped; e.g. after 5 animates, a re-bound 3 does not.
            adapter.lastAnimatedPosition = position;
        }

    }
}
