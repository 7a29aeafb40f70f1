// Stand-in for SmoothProgressBar's CircularProgressBar: the framework's indeterminate ProgressBar.
package fr.castorflex.android.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressBar extends ProgressBar {
    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shows the stock spinner, not the library's own drawable.
        setIndeterminate(true);
    }
}
