/*
 * Delayed task that, if the tracker is still paused and marked foreground when it runs, marks it
 * backgrounded and calls each listener's onAppBackground.
 */
package app.lifecycle;

import java.util.Iterator;

public final class BackgroundNotifier implements Runnable {
    public final ForegroundTracker owner;

    public BackgroundNotifier(ForegroundTracker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ForegroundTracker tracker = owner;
        if (tracker.inForeground && tracker.paused) {
            tracker.inForeground = false;
            Iterator<ForegroundTracker.ForegroundListener> it = tracker.listeners.iterator();
            while (it.hasNext()) {
                // A listener's exception is ignored so that the rest are still notified.
                try {
                    it.next().onAppBackground();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
