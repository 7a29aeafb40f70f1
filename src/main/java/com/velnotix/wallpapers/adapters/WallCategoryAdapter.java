/*
 * Binds category cards in a RecyclerView. Each bind attaches a click forwarder for that position,
 * applies the theme card color and starts loading the category image. Its CategoryImageListener
 * later fills in the title and may animate the card.
 */
package com.velnotix.wallpapers.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.d.a.b.f_2;
import com.velnotix.wallpapers.R;
import com.velnotix.wallpapers.util.ThemeColors;

import java.util.List;

public final class WallCategoryAdapter extends RecyclerView.Adapter {

    public OnItemClickListener listener;

    final List items;
    Context context;
    /**
     * Shared with CategoryImageListener; starting at -1 lets position 0 animate first.
     */
    int lastAnimatedPosition = -1;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

        // A new click listener on every bind keeps the captured position in step with recycled
        // holders.
        categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, position));

        categoryViewHolder.card.setCardBackgroundColor(
                ThemeColors.getCardBackgroundColor(context));

        WallItem item = (WallItem) items.get(position);
        f_2 imageLoader = f_2.a();

        imageLoader.a(item.imageUrl, categoryViewHolder.image, new CategoryImageListener(this, categoryViewHolder, position));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflated with a null root, so the RecyclerView's layout params are not applied to the
        // item.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_wall_cat_list_item, null);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public WallCategoryAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    final private String tag = "WallCatAdapter";
}
