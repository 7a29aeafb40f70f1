// Stand-in for Universal Image Loader's LruMemoryCache (obfuscated com.d.a.a.b.a.b): hands on to UIL 1.9.5.
package com.d.a.a.b.a;

public class b extends com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache {
    public b(int maxSize) {
        super(maxSize);
    }
}
