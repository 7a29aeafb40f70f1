// Stand-in for Universal Image Loader's DefaultConfigurationFactory (obfuscated com.d.a.b.a_2): hands on to UIL 1.9.5.
package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

public final class a_2 {
    /**
     * processingType indexes QueueProcessingType, 0 FIFO or 1 LIFO; any other value throws
     * ArrayIndexOutOfBoundsException, unlike the library's enum argument.
     */
    public static Executor a(int threadPoolSize, int threadPriority, int processingType) {
        return DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority,
                QueueProcessingType.values()[processingType]);
    }

    public static DiskCache a(Context context, FileNameGenerator generator, long cacheSize, int fileCount) {
        return DefaultConfigurationFactory.createDiskCache(context, generator, cacheSize, fileCount);
    }
}
