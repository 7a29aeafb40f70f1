/*
 * Implements com.pingstart.adsdk.b_2 and holds the MainActivity it was given; it declares no
 * methods.
 */
package com.velnotix.wallpapers;

final class PingStartAdListener implements com.pingstart.adsdk.b_2 {
    final MainActivity activity;

    PingStartAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
