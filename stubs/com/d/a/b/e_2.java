// Stand-in for Universal Image Loader's DisplayImageOptions.Builder (obfuscated com.d.a.b.e_2): hands on to UIL 1.9.5.
package com.d.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class e_2 {
    /** image on loading, for an empty uri, on failure (resource ids) */
    public int a;
    public int b;
    public int c;
    /** reset view before loading, cache in memory, cache on disk */
    public boolean g;
    public boolean h;
    public boolean i;
    public ImageScaleType j = com.d.a.b.a.e.c;
    /** consider EXIF parameters */
    public boolean m;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;

    public e_2 a(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    public d_2 a() {
        return new d_2(new DisplayImageOptions.Builder().showImageOnLoading(a).showImageForEmptyUri(b)
                .showImageOnFail(c).resetViewBeforeLoading(g).cacheInMemory(h).cacheOnDisk(i).imageScaleType(j)
                .considerExifParams(m).bitmapConfig(config).build());
    }
}
