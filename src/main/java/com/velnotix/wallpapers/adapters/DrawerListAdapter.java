/*
 * Renders the drawer list rows from DrawerItem values. getView styles each row from two inputs:
 * whether the row is checked in MainActivity's drawerList, and the mode number returned by
 * ThemeHelper.applyAppThemeAndGetMode. Checked rows get bold accent-colored text on a selected
 * background. Unchecked rows get a transparent background and normal text in black or white,
 * depending on the mode.
 */
package com.velnotix.wallpapers.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.a.b.d_2;
import com.d.a.b.e_2;
import com.velnotix.wallpapers.MainActivity;
import com.velnotix.wallpapers.R;
import com.velnotix.wallpapers.util.ThemeHelper;

import java.util.ArrayList;

public final class DrawerListAdapter extends ArrayAdapter {


    private final Context context;
    private final ArrayList items;

    d_2 options;

    /**
     * The layout passed to super is the one getView inflates; options is built once here and kept
     * for the adapter's lifetime.
     */
    public DrawerListAdapter(Context context, ArrayList items) {
        super(context, R.layout.activity_drawer_list_item, items);
        this.context = context;
        this.items = items;

        e_2 builder = new e_2();
        builder.a = R.color.background_floating_material_dark;
        builder.b = R.drawable.app_ic_wallpaper_item_image;
        builder.c = R.drawable.app_ic_wallpaper_item_image;
        builder.h = true;
        builder.i = true;
        builder.m = true;
        options = builder.a(Bitmap.Config.RGB_565)
                .a();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {


            // Each call inflates a new row, so no styling from an earlier position carries over.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.activity_drawer_list_item,
                    parent, false);
            RelativeLayout itemLayout = (RelativeLayout) rowView
                    .findViewById(R.id.drawer_item);

            TextView title = (TextView) rowView.findViewById(R.id.item_title);
            TextView counter = (TextView) rowView
                    .findViewById(R.id.item_counter);
            int theme = ThemeHelper.applyAppThemeAndGetMode(context);

            // Precondition: context must be a MainActivity, or this cast throws
            // ClassCastException; its drawerList decides whether the checked style applies.
            MainActivity activity = (MainActivity) context;

            if (activity.drawerList.isItemChecked(position)) {
                title.setTextColor(context.getResources().getColor(
                        R.color.accent));
                title.setTypeface(null, Typeface.BOLD);
                counter.setTextColor(context.getResources().getColor(
                        R.color.accent));
                counter.setTypeface(null, Typeface.BOLD);
                // Modes 0 and 2 take the dark selected background; any other mode, e.g. 1, takes
                // the light one.
                boolean isDarkTheme = theme == 0 || theme == 2;
                if (isDarkTheme)
                    itemLayout.setBackgroundColor(context.getResources()
                            .getColor(R.color.drawer_selected_dark));
                else
                    itemLayout.setBackgroundColor(context.getResources()
                            .getColor(R.color.drawer_selected_light));
            } else {
                // Unchecked rows in modes 0 and 2 get black text and any other mode gets white
                // text; e.g. mode 1 shows a white title on a transparent background.
                if (theme == 2 || theme == 0) {
                    itemLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    title.setTextColor(context.getResources().getColor(
                            R.color.black));
                    title.setTypeface(null, Typeface.NORMAL);
                    counter.setTextColor(context.getResources().getColor(
                            R.color.black));
                    counter.setTypeface(null, Typeface.NORMAL);
                } else {
                    itemLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    title.setTextColor(context.getResources().getColor(
                            R.color.white));
                    title.setTypeface(null, Typeface.NORMAL);
                    counter.setTextColor(context.getResources().getColor(
                            R.color.white));
                    counter.setTypeface(null, Typeface.NORMAL);
                }

            }

            // items must hold DrawerItem objects, and position indexes the same list that was
            // handed to super.
            title.setText(((DrawerItem) items.get(position)).title);
            counter.setText(((DrawerItem) items.get(position)).counter);


            return rowView;

    }
}
