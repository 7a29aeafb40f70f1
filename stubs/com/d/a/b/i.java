// Stand-in for Universal Image Loader's ImageLoaderConfiguration.Builder (obfuscated com.d.a.b.i): hands on to UIL 1.9.5.
package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

public class i {
    public final Context b;
    /** task executors, and whether they were supplied */
    public Executor c;
    public Executor d;
    public boolean e;
    public boolean f;
    /** thread pool size and priority */
    public int g = 3;
    public int h_2 = Thread.NORM_PRIORITY - 2;
    /** deny caching several sizes of one image in memory */
    public boolean i;
    /** tasks processing order, com.d.a.b.a.h */
    public int j = com.d.a.b.a.h.a;
    /** memory cache size, disk cache size and file count */
    public int k;
    public long l;
    public int m;
    public MemoryCache n;
    public DiskCache o;
    public FileNameGenerator p;
    public ImageDownloader q;
    public ImageDecoder r;
    public d_2 s;
    /** write debug logs */
    public boolean t;

    public i(Context context) {
        this.b = context.getApplicationContext();
    }
}
