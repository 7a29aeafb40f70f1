/*
 * Holds the spinner, image, card and title views of one category list item, looking each up by id
 * once when the holder is created so that binding never searches the layout again.
 */
package com.velnotix.wallpapers.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnotix.wallpapers.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    CardView card;
    ProgressBar progressBar;
    ImageView image;
    TextView titleView;

    public CategoryViewHolder(View itemView) {
        super(itemView);

        progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
        image = (ImageView) itemView.findViewById(R.id.wall_image);
        card = (CardView) itemView.findViewById(R.id.cardview);
        titleView = (TextView) itemView.findViewById(R.id.cat_text);
    }
}
