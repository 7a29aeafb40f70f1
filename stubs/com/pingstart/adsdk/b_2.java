// Stand-in for PingStart's interstitial listener (obfuscated com.pingstart.adsdk.b_2); no ad loads, so it is never called.
package com.pingstart.adsdk;

public interface b_2 {
}
