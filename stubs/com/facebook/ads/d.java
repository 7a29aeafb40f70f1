// Stand-in for Audience Network's AdSize (obfuscated com.facebook.ads.d).
package com.facebook.ads;

public enum d {
    BANNER_320_50(320, 50);

    public final int width;
    public final int height;

    d(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
