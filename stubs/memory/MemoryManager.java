// Stand-in for the app's internal status-report/logging SDK, not served: it holds no caches of its own, so a low-memory or trim call has nothing to free.
package memory;

import android.app.Application;

public final class MemoryManager {
    public static final MemoryManager INSTANCE = new MemoryManager();

    /** The application it was started with. */
    public Application application;

    public void init(Application application) {
        this.application = application;
    }

    public void release() {
        // nothing held
    }

    public void trim() {
        // nothing held
    }
}
