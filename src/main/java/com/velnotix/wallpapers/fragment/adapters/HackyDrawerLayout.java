/*
 * Drawer layout whose touch interception catches any throwable raised by the standard
 * implementation, prints its stack trace and returns false, so the event is not intercepted and
 * goes on to the child views instead of ending the app.
 */
package com.velnotix.wallpapers.fragment.adapters;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyDrawerLayout extends DrawerLayout {
    public HackyDrawerLayout(Context context) {
        super(context);
    }

    public HackyDrawerLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public HackyDrawerLayout(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
    
}
