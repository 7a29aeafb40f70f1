// Stand-in for the support library's Palette: finds the most common vibrant colour (saturated, mid-light) of a bitmap.
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

public final class Palette {
    private final Swatch vibrant;

    private Palette(Swatch vibrant) {
        this.vibrant = vibrant;
    }

    public Swatch getVibrantSwatch() {
        return vibrant;
    }

    public static AsyncTask<Bitmap, Void, Palette> generateAsync(Bitmap bitmap, final PaletteAsyncListener listener) {
        return new AsyncTask<Bitmap, Void, Palette>() {
            @Override
            protected Palette doInBackground(Bitmap... bitmaps) {
                return generate(bitmaps[0]);
            }

            @Override
            protected void onPostExecute(Palette palette) {
                listener.onGenerated(palette);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bitmap);
    }

    /**
     * Picks the most frequent colour passing the filter below, whereas Palette scores its vibrant
     * swatch on closeness to target saturation and lightness as well as population.
     */
    static Palette generate(Bitmap bitmap) {
        // Colours are counted at 5 bits a channel over a sample of at most about 100 x 100 pixels.
        int step = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 100);
        Map<Integer, Integer> counts = new HashMap<>();
        float[] hsv = new float[3];
        for (int y = 0; y < bitmap.getHeight(); y += step) {
            for (int x = 0; x < bitmap.getWidth(); x += step) {
                int pixel = bitmap.getPixel(x, y);
                Color.colorToHSV(pixel, hsv);
                if (Color.alpha(pixel) > 127 && hsv[1] >= 0.35f && hsv[2] >= 0.3f) {
                    counts.merge(pixel & 0xF8F8F8 | 0xFF000000, 1, Integer::sum);
                }
            }
        }
        Swatch best = null;
        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            // Equal counts keep whichever colour the HashMap iterates first.
            if (best == null || entry.getValue() > best.population) {
                best = new Swatch(entry.getKey(), entry.getValue());
            }
        }
        return new Palette(best);
    }

    public interface PaletteAsyncListener {
        void onGenerated(Palette palette);
    }

    public static final class Swatch {
        private final int rgb;
        final int population;

        Swatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
        }

        public int getRgb() {
            return rgb;
        }
    }
}
