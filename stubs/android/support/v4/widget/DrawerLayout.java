// Stand-in for the support library's DrawerLayout: the first child is the content, the others are drawers shown over it.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        b();
    }

    /** openDrawers */
    public void a() {
        setDrawersVisibility(View.VISIBLE);
    }

    /** closeDrawers */
    public void b() {
        setDrawersVisibility(View.GONE);
    }

    /** isDrawerOpen */
    public boolean c() {
        return getChildCount() > 1 && getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /**
     * Drawers just appear or vanish, with no slide, scrim or edge gravity as in DrawerLayout.
     */
    private void setDrawersVisibility(int visibility) {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
