// Stand-in for material-dialogs' MaterialDialog.Builder (obfuscated m), building an h over the framework's AlertDialog.
package com.afollestad.materialdialogs;

import android.content.Context;

public class m {
    final Context context;
    CharSequence title;
    CharSequence content;
    CharSequence positive;
    CharSequence negative;
    int customLayout;
    n callback;
    boolean cancelable = true;
    /**
     * Starts LIGHT here; material-dialogs picks LIGHT or DARK from the context theme's primary
     * text color.
     */
    int theme = ae.a;
    CharSequence[] items;
    int selected = -1;
    o choiceCallback;
    Integer positiveColor;

    public m(Context context) {
        this.context = context;
    }

    public m a(CharSequence title) {
        this.title = title;
        return this;
    }

    public m a(int titleRes) {
        return a(context.getText(titleRes));
    }

    public m b(CharSequence content) {
        this.content = content;
        return this;
    }

    public m b(int contentRes) {
        return b(context.getText(contentRes));
    }

    public m c(int positiveRes) {
        positive = context.getText(positiveRes);
        return this;
    }

    /** Not cancelable by the back key or a touch outside. */
    public m c() {
        cancelable = false;
        return this;
    }

    public m d(CharSequence negative) {
        this.negative = negative;
        return this;
    }

    public m e(int negativeRes) {
        return d(context.getText(negativeRes));
    }

    public m f(int layoutRes) {
        customLayout = layoutRes;
        return this;
    }

    public m g(int theme) {
        this.theme = theme;
        return this;
    }

    public m a(n callback) {
        this.callback = callback;
        return this;
    }

    public h d() {
        return new h(this);
    }
}
