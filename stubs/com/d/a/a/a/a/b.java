// Stand-in for Universal Image Loader's UnlimitedDiskCache (obfuscated com.d.a.a.a.a.b): hands on to UIL 1.9.5.
package com.d.a.a.a.a;

import java.io.File;

public class b extends com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache {
    public b(File cacheDir) {
        super(cacheDir);
    }
}
