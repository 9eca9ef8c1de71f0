/*
 * Runnable that asks AnimDownloadCache for the cached path of every URL in a set, with true as the
 * second argument.
 */
package app.anim;

import java.util.Iterator;
import java.util.Set;

public final class PreloadAllRunnable implements Runnable {

    public final Set<String> urls;

    public PreloadAllRunnable(Set<String> urls) {
        this.urls = urls;
    }

    @Override
    public final void run() {
        Iterator iterator = urls.iterator();
        while (iterator.hasNext()) {
            String url = (String) iterator.next();
            // The returned path is discarded; only the lookup's side effects matter here.
            AnimDownloadCache.INSTANCE.getCachedPath(url, true);
        }
    }

}
