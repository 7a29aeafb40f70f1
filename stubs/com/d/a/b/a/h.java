// Stand-in for Universal Image Loader's QueueProcessingType constants (obfuscated com.d.a.b.a.h): hands on to UIL 1.9.5.
package com.d.a.b.a;

public final class h {
    /** FIFO, the first ordinal of QueueProcessingType. */
    public static final int a = 0;
}
