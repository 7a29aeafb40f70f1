// Stand-in for Muzei's RemoteMuzeiArtSource: runs onTryUpdate when the device is online and retries later,
// with a doubling back-off, when it throws RetryException or the device is offline.
package com.google.android.apps.muzei.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class RemoteMuzeiArtSource extends MuzeiArtSource {
    private static final long INITIAL_RETRY_MILLIS = 30000;
    /**
     * A static back-off is shared by every source in the process and resets on restart; Muzei's
     * class keeps its retry count in shared preferences.
     */
    private static long retryMillis = INITIAL_RETRY_MILLIS;

    protected RemoteMuzeiArtSource(String name) {
        super(name);
    }

    protected abstract void onTryUpdate(int reason) throws RetryException;

    @Override
    protected void onUpdate(int reason) {
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        try {
            if (network == null || !network.isConnected()) {
                throw new RetryException();
            }
            onTryUpdate(reason);
            retryMillis = INITIAL_RETRY_MILLIS;
        } catch (RetryException e) {
            scheduleUpdate(System.currentTimeMillis() + retryMillis);
            retryMillis *= 2;
        }
    }

    public static class RetryException extends Exception {
        public RetryException() {
        }

        public RetryException(Throwable cause) {
            super(cause);
        }
    }
}
