/*
 * The two modes are plain int constants 0 and 1 rather than an enum.
 */
package com.velnotix.wallpapers.core;

/**
 * How cropBitmap takes its source: the whole bitmap stretched (FIT), or a centred piece of the target aspect (CROP).
 */
public final class ImageScaleMode {
    public static final int FIT = 0;
    public static final int CROP = 1;
}
