// Stand-in for PingStart's banner listener (obfuscated com.pingstart.adsdk.a_2); no ad loads, so it is never called.
package com.pingstart.adsdk;

public interface a_2 {
}
