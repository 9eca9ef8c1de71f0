/*
 * Main-thread step of banner dismissal. With no view it does nothing; otherwise it removes the
 * view from the manager's current container when attached to a window, then nulls recallView so
 * the next show builds a new view.
 */
package family.recall;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class RemoveViewTask implements Runnable {
    public final RecallOverlayManager overlay;

    public RemoveViewTask(RecallOverlayManager overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        RecallOverlayManager manager = this.overlay;
        View view = manager.recallView;
        if (view == null) {
            return;
        }
        if (view.isAttachedToWindow()) {
            ViewGroup container = manager.container;
            if (container != null) {
                container.removeView(manager.recallView);
            }
        }
        manager.recallView = null;
    }
}
