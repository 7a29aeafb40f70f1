// Stand-in for Audience Network's AdView (obfuscated com.facebook.ads.e): an empty banner of the ad size; a is its controller, b whether it was loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class e extends View {
    public final com.facebook.ads.a.k a;
    public boolean b;
    private final d size;

    public e(Context context, String placementId, d size) {
        super(context);
        this.a = new com.facebook.ads.a.k(placementId);
        this.size = size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(a.a() ? (int) (size.width * density) : 0, a.a() ? (int) (size.height * density) : 0);
    }
}
