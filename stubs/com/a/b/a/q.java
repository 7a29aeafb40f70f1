// Stand-in for Volley's Volley (obfuscated com.a.b.a.q): hands on to Volley 1.2.1.
package com.a.b.a;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public final class q {
    /** newRequestQueue, over HttpURLConnection */
    public static com.a.b.t a(Context context) {
        com.a.b.t queue = new com.a.b.t(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
