/*
 * Asks ConnectivityManager for the active network. It returns true only if one exists and is
 * connected; with no active network it returns false.
 */
package com.velnotix.wallpapers.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a connected network.
 */
public final class ConnectionChecker {
    public static boolean isConnected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
