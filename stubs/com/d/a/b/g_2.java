// Stand-in for Universal Image Loader's ImageLoaderConfiguration (obfuscated com.d.a.b.g_2): hands on to UIL 1.9.5.
package com.d.a.b;

import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class g_2 {
    final ImageLoaderConfiguration configuration;
    /** default display options */
    public final d_2 r;
    private final DisplayMetrics metrics;

    public g_2(i builder, byte unused) {
        r = builder.s;
        metrics = builder.b.getResources().getDisplayMetrics();
        // g, h_2, i, k, l, m and p never reach the library builder, so a null executor or cache
        // gets the library's defaults instead.
        ImageLoaderConfiguration.Builder real = new ImageLoaderConfiguration.Builder(builder.b)
                .taskExecutor(builder.c).taskExecutorForCachedImages(builder.d)
                .tasksProcessingOrder(QueueProcessingType.values()[builder.j])
                .memoryCache(builder.n).diskCache(builder.o).imageDownloader(builder.q).imageDecoder(builder.r)
                .defaultDisplayImageOptions(builder.s.a);
        if (builder.t) {
            real.writeDebugLogs();
        }
        configuration = real.build();
    }

    /** The largest image size worth decoding: the screen's. */
    public com.d.a.b.a.f a() {
        return new com.d.a.b.a.f(metrics.widthPixels, metrics.heightPixels);
    }
}
