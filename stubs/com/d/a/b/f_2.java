// Stand-in for Universal Image Loader's ImageLoader (obfuscated com.d.a.b.f_2): hands on to UIL 1.9.5.
package com.d.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import java.io.File;

public class f_2 extends ImageLoader {
    /**
     * This is a separate object from ImageLoader.getInstance(), so only this one is configured
     * through a(g_2).
     */
    private static final f_2 instance = new f_2();
    /** the configuration given to a(g_2) */
    public g_2 b;
    /** the engine's cancel call */
    public final Engine c = new Engine();

    public static f_2 a() {
        return instance;
    }

    public synchronized void a(g_2 configuration) {
        b = configuration;
        init(configuration.configuration);
    }

    /** isInited */
    public boolean b() {
        return isInited();
    }

    /** checkConfiguration */
    public void c() {
        // Checks b, which only a(g_2) sets, not the library's own configuration, so a plain
        // inherited init still fails here.
        if (b == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
    }

    /** clearMemoryCache */
    public void d() {
        clearMemoryCache();
    }

    /** getDiskCache */
    public DiskFiles e() {
        return new DiskFiles();
    }

    /** clearDiskCache */
    public void f() {
        clearDiskCache();
    }

    /** stop */
    public void g() {
        stop();
    }

    /** displayImage */
    public void a(String uri, ImageView view, com.d.a.b.f.a_2 listener) {
        displayImage(uri, view, listener);
    }

    /** displayImage */
    public void a(String uri, ImageAware aware, d_2 options, com.d.a.b.f.a_2 listener, com.d.a.b.f.b progress) {
        displayImage(uri, aware, options == null ? null : options.a, listener, progress);
    }

    public final class DiskFiles {
        /** The cached file of an image uri, or null. */
        public File a(String uri) {
            return getDiskCache().get(uri);
        }
    }

    public final class Engine {
        /** cancelDisplayTaskFor */
        public void b(ImageAware aware) {
            cancelDisplayTask(aware);
        }
    }
}
