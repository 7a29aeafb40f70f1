/*
 * Application subclass that prepares process-wide services once, in onCreate. onCreate first fills
 * and installs an a.a.a.a.f built around the com.b.a.a_2 kit. It then stores the application
 * context, creates the com.a.b.t request queue, reads the manifest URL, chooses a cache folder,
 * loads typefaces, initializes AnalyticsTrackers and sends ArtSource its next-artwork command.
 * Last, it configures the shared f_2. The static helpers measure and delete the wallpaper and
 * cache folders under external storage. getWallpaperFolderSize, clearWallpapers and getCacheSize
 * read getAppContext, so they need onCreate to have run first.
 */
package com.velnotix.wallpapers;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.d.a.a.a.a.b;
import com.d.a.b.e_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;
import com.google.android.apps.muzei.api.MuzeiArtSource;
import com.velnotix.wallpapers.muzei.ArtSource;
import com.velnotix.wallpapers.util.TypefaceLoader;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ThemeApp extends android.support.b.c {
    /**
     * Read in onCreate from the xxhdpi manifest URL string resource; it is null until then.
     */
    public static String manifestUrl;
    /**
     * Set in onCreate before any getAppContext call there; getAppContext returns null before
     * onCreate runs.
     */
    private static Context appContext;
    /**
     * Set to this in onCreate; getInstance returns null if called earlier.
     */
    private static ThemeApp instance;
    /**
     * Taken from f_2.a() when the class loads; initImageLoader configures it only while its b() is
     * false, so a repeated call leaves an existing setup alone.
     */
    protected static f_2 imageLoader = f_2.a();
    public com.a.b.t requestQueue;
    private final String tag = "ThemeApp";
    /**
     * Disk cache folder picked in onCreate: the external cache folder when usable, otherwise the
     * app's internal cache dir. initImageLoader builds the disk cache from it, so it must be set
     * before that call.
     */
    private File cacheDirectory;

    @Override
    public void onCreate() {
        super.onCreate();
        // Start Fabric with its kits
        a.a.a.a.i fabricBuilder = new a.a.a.a.i(this);
        // A single kit is registered; the builder is new, so its kit array is still null and the
        // check below does not throw here.
        a.a.a.a.p[] kits = {new com.b.a.a_2()};
        if (fabricBuilder.b != null) {
            throw new IllegalStateException("Kits already set.");
        }
        fabricBuilder.b = kits;
        // Because f is false at this point, a null e gets the constructor with the byte argument.
        fabricBuilder.f = false;
        // Each of the following checks fills a field only when it is still null, so values already
        // on the builder are kept.
        if (fabricBuilder.c == null) {
            fabricBuilder.c = a.a.a.a.a.c.w.a();
        }
        if (fabricBuilder.d == null) {
            fabricBuilder.d = new Handler(Looper.getMainLooper());
        }
        if (fabricBuilder.e == null) {
            if (fabricBuilder.f) {
                fabricBuilder.e = new a.a.a.a.e();
            } else {
                fabricBuilder.e = new a.a.a.a.e((byte) 0);
            }
        }
        if (fabricBuilder.h == null) {
            fabricBuilder.h = fabricBuilder.a.getPackageName();
        }
        if (fabricBuilder.i == null) {
            fabricBuilder.i = a.a.a.a.l.d;
        }
        Map kitMap;
        // With the one kit set above, kitMap comes from a.a.a.a.f.a over that list; an empty map
        // is used only when no kits were given.
        if (fabricBuilder.b == null) {
            kitMap = new HashMap<>();
        } else {
            kitMap = a.a.a.a.f.a(Arrays.asList(fabricBuilder.b));
        }
        // The id manager takes the context, package name, g and the kit values, and is then passed
        // with the other builder fields into the new a.a.a.a.f given to a.a.a.a.f.a.
        a.a.a.a.a.b.y idManager = new a.a.a.a.a.b.y(fabricBuilder.a, fabricBuilder.h, fabricBuilder.g, kitMap.values());
        a.a.a.a.f.a(new a.a.a.a.f(fabricBuilder.a, kitMap, fabricBuilder.c, fabricBuilder.d, fabricBuilder.e,
                fabricBuilder.f, fabricBuilder.i, idManager));
        // This must come before the getAppContext calls below, which would otherwise return null.
        ThemeApp.appContext = this.getApplicationContext();
        requestQueue = com.a.b.a.q.a(this);
        // Url of the wallpaper manifest
        manifestUrl = getResources().getString(R.string.config_wallpaper_manifest_url_xxhdpi);
        instance = this;
        Context context = getAppContext();
        // Builds the relative path main/theme/cache from three string resources. The static
        // helpers use the same three-part form, with the wallpaper or cache folder as the last
        // part.
        String path = getAppContext().getResources().getString(R.string.main_external_storage_folder) + "/" + getAppContext().getResources().getString(R.string.theme_external_storage_folder) + "/" + getAppContext().getResources().getString(R.string.cache_external_storage_folder);
        File result = null;
        // The external folder is chosen only when storage is mounted and com.d.a.c.h.a(context)
        // returns true; otherwise result stays null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && com.d.a.c.h.a(context)) {
            result = new File(Environment.getExternalStorageDirectory(), path);
        }
        // A missing folder that mkdirs cannot create resets result to null, so the internal cache
        // dir is used instead.
        if (result != null && !result.exists() && !result.mkdirs()) {
            result = null;
        }
        this.cacheDirectory = (result == null) ? context.getCacheDir() : result;
        //Initiate RobotoFonts
        TypefaceLoader.loadTypeface(this, "DEFAULT", "Roboto-Light.ttf");
        TypefaceLoader.loadTypeface(this, "DEFAULT_BOLD", "Roboto-Regular.ttf");
        TypefaceLoader.loadTypeface(this, "MONOSPACE", "Roboto-Light.ttf");
        TypefaceLoader.loadTypeface(this, "SANS_SERIF", "Roboto-Light.ttf");
        TypefaceLoader.loadTypeface(this, "SERIF", "Roboto-Light.ttf");
        // initialize throws on a second call, so it belongs here, where it runs once per process.
        AnalyticsTrackers.initialize(this);
        //Init Muzei: ask for the next artwork
        Intent intent = new Intent(ThemeApp.this, ArtSource.class);
        // Sends ArtSource the built-in next-artwork command as a started service.
        intent.setAction(MuzeiArtSource.ACTION_HANDLE_COMMAND);
        intent.putExtra(MuzeiArtSource.EXTRA_COMMAND_ID, MuzeiArtSource.BUILTIN_COMMAND_ID_NEXT_ARTWORK);
        startService(intent);
        // Runs last because the disk cache it builds reads cacheDirectory, which is set above.
        initImageLoader(getApplicationContext());
    }

    public static synchronized ThemeApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return ThemeApp.appContext;
    }

    /**
     * Does nothing when imageLoader.b() is true. Otherwise it builds display options with three
     * flags, ARGB_8888 and the loading and error drawables. It then fills a com.d.a.b.i for the
     * given context with thread settings, a disk cache over cacheDirectory, a file name generator
     * and a processing order. Parts that are still null get defaults, and the result is passed to
     * loader.a wrapped in a g_2.
     */
    protected void initImageLoader(Context context) {
        if (!imageLoader.b()) {
            // Default display options
            e_2 optionsBuilder = new e_2();
            optionsBuilder.g = true;
            optionsBuilder.h = true;
            optionsBuilder.i = true;
            optionsBuilder.j = com.d.a.b.a.e.a;
            e_2 defaultOptions = optionsBuilder.a(Bitmap.Config.ARGB_8888);
            // Set on the builder returned by a(ARGB_8888); defaultOptions.a() later turns it into
            // config.s.
            defaultOptions.a = R.drawable.app_loading_bg;
            defaultOptions.b = R.drawable.app_loading_bg;
            defaultOptions.c = R.drawable.app_ic_wallpaper_item_error;
            com.d.a.b.i config = new com.d.a.b.i(context);
            // Each guarded write like this logs a warning through com.d.a.c.e.c when c or d is
            // already set, but stores its value either way.
            if (config.c != null || config.d != null) {
                com.d.a.c.e.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            // g and h_2 are both 3; together with j they later feed com.d.a.b.a_2.a when c and d
            // are built.
            config.g = 3;
            if (config.c != null || config.d != null) {
                com.d.a.c.e.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            config.h_2 = 3;
            b diskCache = new b(this.cacheDirectory);
            // Warns when l or m is already positive, then o takes the disk cache over
            // cacheDirectory.
            if (config.l > 0L || config.m > 0) {
                com.d.a.c.e.c("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            if (config.p != null) {
                com.d.a.c.e.c("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            config.o = diskCache;
            com.d.a.a.a.b.c fileNameGenerator = new com.d.a.a.a.b.c();
            if (config.o != null) {
                com.d.a.c.e.c("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            config.p = fileNameGenerator;
            int processingOrder = com.d.a.b.a.h.a;
            if (config.c != null || config.d != null) {
                com.d.a.c.e.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            config.j = processingOrder;
            // t is set before r is built below, because r's default is constructed from t.
            config.t = true;
            // s takes the custom options here, so the null check further down keeps them instead
            // of a default.
            config.s = defaultOptions.a();
            f_2 loader = f_2.a();
            // A null c or d gets a new value from com.d.a.b.a_2.a(g, h_2, j); a value already
            // present is kept, and e or f is set to true instead.
            if (config.c == null) {
                config.c = com.d.a.b.a_2.a(config.g, config.h_2, config.j);
            } else {
                config.e = true;
            }
            if (config.d == null) {
                config.d = com.d.a.b.a_2.a(config.g, config.h_2, config.j);
            } else {
                config.f = true;
            }
            // Runs only when no disk cache was set: p defaults to com.d.a.b.b, and o is built from
            // b, p, l and m.
            if (config.o == null) {
                if (config.p == null) {
                    config.p = new com.d.a.a.a.b.b();
                }
                config.o = com.d.a.b.a_2.a(config.b, config.p, config.l, config.m);
            }
            if (config.n == null) {
                Context builderContext = config.b;
                int memoryCacheSize = config.k;
                // k of 0 means no memory cache size was given, so one is derived from the memory
                // class.
                if (memoryCacheSize == 0) {
                    // An eighth of the app's memory class, the large one when largeHeap is set
                    ActivityManager activityManager = (ActivityManager) builderContext.getSystemService(Context.ACTIVITY_SERVICE);
                    int memoryClass = activityManager.getMemoryClass();
                    // Takes an eighth of the memory class in bytes. Example: class 64 without
                    // large heap gives 64 * 1048576 / 8 = 8388608. On API 11 or later,
                    // FLAG_LARGE_HEAP switches to getLargeMemoryClass.
                    memoryCacheSize = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                            && (builderContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                            ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
                }
                config.n = new com.d.a.a.b.a.b(memoryCacheSize);
            }
            if (config.i) {
                config.n = new com.d.a.a.b.a.a_2(config.n, new com.d.a.c.g());
            }
            // q, r and s get defaults only when still null; s was set above and keeps the custom
            // options.
            if (config.q == null) {
                config.q = new com.d.a.b.d.a_2(config.b);
            }
            if (config.r == null) {
                config.r = new com.d.a.b.b.a_2(config.t);
            }
            if (config.s == null) {
                config.s = new e_2().a();
            }
            // Every null part has been filled by this point; the config is read into a new g_2 and
            // handed to loader.a.
            loader.a(new g_2(config, (byte) 0));
        }
    }



    /**
     * Sums file.length() of the direct entries of the external main/theme/wallpaper folder.
     * Subfolders are not walked into, and a missing folder gives 0 because listFiles returns null.
     */
    public static long getWallpaperFolderSize() {
        long size = 0;
        File main = new File(Environment.getExternalStorageDirectory(),
                getAppContext().getResources().getString(R.string.main_external_storage_folder) + "/" + getAppContext().getResources().getString(R.string.theme_external_storage_folder) + "/" + getAppContext().getResources().getString(R.string.wallpaper_external_storage_folder));
        File[] files = main.listFiles();
        if (files != null) {
            for (File file : files) {
                size = size + file.length();
            }
        }
        return size;
    }

    /**
     * Deletes the wallpaper folder and everything in it when it is a directory. The boolean from
     * deleteRecursively is ignored, and any exception goes to com.b.a.a_2.a instead of being
     * rethrown.
     */
    public static void clearWallpapers() {
        try {
            File main = new File(Environment.getExternalStorageDirectory(),
                    getAppContext().getResources().getString(R.string.main_external_storage_folder) + "/" + getAppContext().getResources().getString(R.string.theme_external_storage_folder) + "/" + getAppContext().getResources().getString(R.string.wallpaper_external_storage_folder));
            if (main.isDirectory()) {
                deleteRecursively(main);
            }
        } catch (Exception e) {
            com.b.a.a_2.a(e);
        }
    }

    /**
     * Deletes the internal cache dir and the external cache folder, each including the folder
     * itself. An exception in the first step skips the second and goes to com.b.a.a_2.a.
     * Afterwards, whenever f_2.a().b() is true, d() and f() are called on it, whether or not
     * deletion succeeded.
     */
    public static void clearCache(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.isDirectory()) {
                deleteRecursively(cacheDir);
            }
            File cache = new File(Environment.getExternalStorageDirectory(),
                    context.getResources().getString(R.string.main_external_storage_folder) + "/" + context.getResources().getString(R.string.theme_external_storage_folder) + "/" + context.getResources().getString(R.string.cache_external_storage_folder));
            if (cache.isDirectory()) {
                deleteRecursively(cache);
            }
        } catch (Exception e) {
            com.b.a.a_2.a(e);
        }
        if (f_2.a().b()) {
            f_2.a().d();
            f_2.a().f();
        }
    }

    /**
     * Adds the lengths of the direct entries of the internal cache dir and of the external cache
     * folder. The external part counts as 0 when that folder cannot be listed, and nested folders
     * are not walked into.
     */
    public static long getCacheSize() {
        File[] files = getAppContext().getCacheDir().listFiles();
        long internal = 0;
        for (File file : files) {
            internal = internal + file.length();
        }
        File[] externalFiles = new File(Environment.getExternalStorageDirectory(),
                getAppContext().getResources().getString(R.string.main_external_storage_folder) + "/" + getAppContext().getResources().getString(R.string.theme_external_storage_folder) + "/" + getAppContext().getResources().getString(R.string.cache_external_storage_folder)).listFiles();
        long external = 0;
        if (externalFiles != null) {
            for (File file : externalFiles) {
                external = external + file.length();
            }
        }
        return internal + external;
    }


    /**
     * Delete the files and dirs recursively
     *
     * @param dir the file or directory to delete
     * @return whether everything was deleted
     */
    private static boolean deleteRecursively(File dir) {
        // Children are deleted depth first, so each directory is already empty when its own delete
        // runs. The first failure stops the walk and returns false, leaving the remaining entries
        // in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // This runs for plain files and directories alike, so the folder passed in is removed as
        // well, not only its contents.
        return dir.delete();
    }
}
