/*
 * Implements com.pingstart.adsdk.a_2 and holds the MainActivity it was given; it declares no
 * methods.
 */
package com.velnotix.wallpapers;

final class PingStartBannerListener implements com.pingstart.adsdk.a_2 {
    final MainActivity activity;

    PingStartBannerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
