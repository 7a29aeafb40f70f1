/*
 * Holds the views of one wallpaper row or ad row, chosen by the type the adapter passes. Type 2
 * looks up the title, bar, spinner and card; any other value looks up the ad logo, title,
 * description and call-to-action text.
 */
package com.velnotix.wallpapers.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnotix.wallpapers.R;

public final class WallViewHolder extends RecyclerView.ViewHolder {

    TextView adDescription;
    TextView adTitle;
    ImageView adLogo;
    ImageView image;
    TextView title;
    CardView card;
    View bar;
    ProgressBar progressBar;
    TextView ctaButton;

    public WallViewHolder(View itemView, int type) {
        super(itemView);

        // Both layouts provide the image, so it is looked up for every type; the fields of the
        // other group stay null.
        image = (ImageView) itemView.findViewById(R.id.wall_image);

        if (type == 2) {
            title = (TextView) itemView.findViewById(R.id.wall_title);
            bar = itemView.findViewById(R.id.wall_bar);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            card = (CardView) itemView.findViewById(R.id.cardview1);
        } else {
            adLogo = (ImageView) itemView.findViewById(R.id.adsLogo);
            adTitle = (TextView) itemView.findViewById(R.id.adsTitle);
            adDescription = (TextView) itemView.findViewById(R.id.adsDescription);
            ctaButton = (TextView) itemView.findViewById(R.id.ctaBtn);
        }
    }
}
