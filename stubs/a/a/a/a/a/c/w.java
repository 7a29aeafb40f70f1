// Stand-in for Fabric's PriorityThreadPoolExecutor (obfuscated a.a.a.a.a.c.w): a() gives a pool sized to the cores.
package a.a.a.a.a.c;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class w {
    public static ExecutorService a() {
        return Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);
    }
}
