/*
 * Runnable that switches on kind: kind 0 treats target as a RecallOverlayManager, posts a
 * RemoveViewTask to its main-thread handler and drops any queued dismissTask; any other kind
 * closes target as an ImagePreviewActivity without animation.
 */
package family.recall;

import android.os.Handler;

import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagePreviewActivity;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                RecallOverlayManager manager = (RecallOverlayManager) target;
                Handler h = manager.handler;
                h.post(new RemoveViewTask(manager));
                // Only queued posts of this exact dismissTask are removed; the RemoveViewTask just
                // posted is a separate object and still runs.
                h.removeCallbacks(manager.dismissTask);
                break;
            default:
                ImagePreviewActivity.finishWithoutAnimation((ImagePreviewActivity) target);
                break;
        }
    }
    
}
