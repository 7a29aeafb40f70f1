// Stand-in for Universal Image Loader's fuzzy memory-cache key comparator (obfuscated com.d.a.c.g): hands on to UIL 1.9.5.
package com.d.a.c;

import java.util.Comparator;

public class g implements Comparator<String> {
    private final Comparator<String> comparator = com.nostra13.universalimageloader.utils.MemoryCacheUtils.createFuzzyKeyComparator();

    @Override
    public int compare(String key1, String key2) {
        return comparator.compare(key1, key2);
    }
}
