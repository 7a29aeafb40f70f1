// Stand-in for Fabric (obfuscated a.a.a.a.f): keeps the one instance and its kits; reports go to the log.
package a.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class f {
    static volatile f instance;
    public final Map<String, p> kits;
    final e logger;

    public f(Context context, Map kits, ExecutorService executor, Handler handler, e logger, boolean debuggable,
             l callback, a.a.a.a.a.b.y idManager) {
        this.kits = kits;
        this.logger = logger;
    }

    public static Map<String, p> a(Collection<p> kits) {
        Map<String, p> map = new HashMap<>();
        for (p kit : kits) {
            map.put(kit.getIdentifier(), kit);
        }
        return map;
    }

    /**
     * Keeps the first instance; no kit is started, whereas Fabric initializes its kits here.
     */
    public static f a(f fabric) {
        if (instance == null) {
            instance = fabric;
            fabric.logger.log(Log.INFO, "Initialized with kits " + fabric.kits.keySet());
        }
        return instance;
    }
}
