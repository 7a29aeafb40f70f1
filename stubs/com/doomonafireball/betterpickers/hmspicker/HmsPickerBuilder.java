// Stand-in for Better Pickers' HmsPickerBuilder (obfuscated fields): a fragment manager, b style, c target fragment,
// d reference, e handlers, f/g/h preset hours, minutes, seconds.
package com.doomonafireball.betterpickers.hmspicker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Vector;

public class HmsPickerBuilder {
    public FragmentManager a;
    public Integer b;
    public Fragment c;
    public int d = -1;
    public Vector<HmsPickerDialogFragment.HmsPickerDialogHandler> e = new Vector<>();
    public int f;
    public int g;
    public int h;
}
