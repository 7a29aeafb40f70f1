// Stand-in for material-dialogs' MaterialDialog (obfuscated h): an AlertDialog with a content text (id content),
// an optional custom view (g()) or single-choice list, and buttons that report to the builder's callback.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velnotix.wallpapers.R;

public class h extends AlertDialog {
    private final m builder;
    private View customView;
    private ListView list;

    h(m builder) {
        super(builder.context, builder.theme == ae.b
                ? android.R.style.Theme_Material_Dialog_Alert : android.R.style.Theme_Material_Light_Dialog_Alert);
        this.builder = builder;
        setTitle(builder.title);
        setCancelable(builder.cancelable);
        LinearLayout body = new LinearLayout(builder.context);
        body.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * builder.context.getResources().getDisplayMetrics().density);
        body.setPadding(padding, padding / 2, padding, 0);
        if (builder.content != null) {
            TextView content = new TextView(builder.context);
            content.setId(R.id.content);
            content.setText(builder.content);
            body.addView(content);
        }
        if (builder.customLayout != 0) {
            customView = LayoutInflater.from(builder.context).inflate(builder.customLayout, body, false);
            body.addView(customView);
        }
        if (builder.items != null) {
            list = new ListView(builder.context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_single_choice, builder.items));
            if (builder.selected >= 0) {
                list.setItemChecked(builder.selected, true);
            }
            body.addView(list);
        }
        setView(body);
        if (builder.positive != null) {
            setButton(BUTTON_POSITIVE, builder.positive, (d, which) -> onPositive());
        }
        if (builder.negative != null) {
            setButton(BUTTON_NEGATIVE, builder.negative, (d, which) -> onNegative());
        }
        create();
        if (builder.positiveColor != null && getButton(BUTTON_POSITIVE) != null) {
            getButton(BUTTON_POSITIVE).setTextColor(builder.positiveColor);
        }
    }

    @Override
    public void cancel() {
        // The back key and outside touches report a negative press to the callback, unlike
        // material-dialogs, where cancelling reaches only the cancel listener.
        onNegative();
        super.cancel();
    }

    /** getCustomView */
    public View g() {
        return customView;
    }

    private void onPositive() {
        if (list != null && builder.choiceCallback != null) {
            int which = list.getCheckedItemPosition();
            if (which != ListView.INVALID_POSITION) {
                builder.choiceCallback.a(this, list.getChildAt(which - list.getFirstVisiblePosition()), which,
                        builder.items[which]);
            }
        }
        if (builder.callback != null) {
            builder.callback.a(this);
        }
    }

    private void onNegative() {
        if (builder.callback != null) {
            builder.callback.b(this);
        }
    }
}
