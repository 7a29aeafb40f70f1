// Stand-in for material-dialogs' builder of another version (obfuscated k): a titled single-choice list.
package com.afollestad.materialdialogs;

import android.content.Context;

public class k {
    private final m builder;

    public k(Context context) {
        builder = new m(context);
    }

    public k a(CharSequence title) {
        builder.a(title);
        return this;
    }

    public k a(CharSequence[] items) {
        builder.items = items;
        return this;
    }

    public k a(int selectedIndex, o callback) {
        builder.selected = selectedIndex;
        builder.choiceCallback = callback;
        return this;
    }

    public k a(n callback) {
        builder.a(callback);
        return this;
    }

    public k c(CharSequence positive) {
        builder.positive = positive;
        return this;
    }

    /** positiveColor */
    public k a(int color) {
        builder.positiveColor = color;
        return this;
    }

    public k d(int theme) {
        builder.g(theme);
        return this;
    }

    public h i() {
        return builder.d();
    }
}
