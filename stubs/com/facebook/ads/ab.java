// Stand-in for Audience Network's NativeAdsManager.Listener (obfuscated com.facebook.ads.ab): a() when ads are loaded.
package com.facebook.ads;

public interface ab {
    void a();
}
