/*
 * Scans one dex or zip file for class names under the ARouter routes package, adds them to a
 * shared set, and counts down the latch exactly once on every path so a waiting thread can join
 * several parallel scans.
 */
package app.router.dex;

import dalvik.system.DexFile;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

public final class DexScanTask implements Runnable {
    public final String dexPath;
    public final HashSet routes;
    public final CountDownLatch latch;

    public DexScanTask(String path, HashSet found, CountDownLatch doneLatch) {
        dexPath = path;
        routes = found;
        latch = doneLatch;
    }

    @Override
    public final void run() {
        CountDownLatch done = latch;
        String path = dexPath;
        DexFile file = null;
        try {
            DexFile loaded;
            if (path.endsWith(".zip")) {
                // Zip archives go through loadDex, which writes an optimized copy to the path with
                // a .tmp suffix.
                loaded = DexFile.loadDex(path, path + ".tmp", 0);
            } else {
                loaded = new DexFile(path);
            }
            file = loaded;
            Enumeration entries = file.entries();

            while (entries.hasMoreElements()) {
                String entry = (String) entries.nextElement();
                if (entry.startsWith("com.alibaba.android.arouter.routes")) {
                    routes.add(entry);
                }
            }
        } catch (Throwable ignored) {
            // Opening failed, so there is nothing to close; a failure while reading entries falls
            // through to close the file.
            if (file == null) {
                done.countDown();
                return;
            }
        }

        try {
            file.close();
        } catch (Throwable ignored) {
        }

        done.countDown();
    }
}
