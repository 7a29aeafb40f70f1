/*
 * Drives its own animation from onDraw. Each draw computes a progress from the uptime since the
 * first frame, builds a scale-and-translate matrix from it and requests another frame, so the
 * motion runs as long as the view keeps drawing a picture.
 */
package com.velnotix.wallpapers.kbv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture covers the view and slowly zooms in while it pans across, then back, every 20 s.
 */
public class KenBurnsView extends ImageView {
    private static final long DURATION = 10000;
    private final Matrix matrix = new Matrix();
    /**
     * -1 marks that no frame has been drawn yet; the first frame with a picture sets it.
     */
    private long start = -1;

    public KenBurnsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null && getWidth() > 0 && drawable.getIntrinsicWidth() > 0) {
            long now = SystemClock.uptimeMillis();
            if (start < 0) {
                start = now;
            }
            // Folds the 20 s cycle into a triangle: at 5 s progress is 0.5, and at 15 s the raw
            // 1.5 becomes 0.5 again.
            float progress = (now - start) % (2 * DURATION) / (float) DURATION;
            if (progress > 1) {
                progress = 2 - progress;
            }
            // The larger ratio makes the picture fill both sides. For example, a 1080x1920 view
            // with a 2160x1920 picture gives max(0.5, 1.0) = 1.0.
            float cover = Math.max(getWidth() / (float) drawable.getIntrinsicWidth(),
                    getHeight() / (float) drawable.getIntrinsicHeight());
            // The scale grows from 1.1 to 1.3 times cover, so there is always overflow to pan
            // across.
            float scale = cover * (1.1f + 0.2f * progress);
            matrix.setScale(scale, scale);
            // The offsets are the negative overflow times progress, moving from the top-left
            // corner at 0 to the bottom-right edge at 1.
            matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) * progress,
                    (getHeight() - drawable.getIntrinsicHeight() * scale) * progress);
            setImageMatrix(matrix);
            // Requests the next frame. Without a drawable or size nothing is scheduled and the
            // image stays still.
            postInvalidateOnAnimation();
        }
        super.onDraw(canvas);
    }
}
