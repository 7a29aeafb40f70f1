// Stand-in for Universal Image Loader's FuzzyKeyMemoryCache (obfuscated com.d.a.a.b.a.a_2): hands on to UIL 1.9.5.
package com.d.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Comparator;

public class a_2 extends com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache {
    public a_2(MemoryCache cache, Comparator<String> keyComparator) {
        super(cache, keyComparator);
    }
}
