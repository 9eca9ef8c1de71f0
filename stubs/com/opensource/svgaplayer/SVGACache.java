// Stand-in for the SVGA player's file cache (com.opensource.svgaplayer), not served here.
// onCreate makes the cache directory under the app's cache dir; the stand-in parser caches nothing in it.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.File;

public final class SVGACache {
    private static File cacheDir;

    private SVGACache() {
    }

    public static void onCreate(Context context) {
        if (context == null || cacheDir != null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "svga");
        if (dir.isDirectory() || dir.mkdirs()) {
            cacheDir = dir;
        }
    }
}
