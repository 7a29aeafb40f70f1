// Stand-in for material-dialogs' single-choice list callback: the chosen index when the positive button is pressed.
package com.afollestad.materialdialogs;

import android.view.View;

public interface o {
    boolean a(h dialog, View itemView, int which, CharSequence text);
}
