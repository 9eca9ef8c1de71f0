/*
 * Lifecycle observer that ties the shared PendingDeeplinkQueue to one owner's life. On create it
 * marks the queue ready and routes the oldest waiting URI through ARouter. On destroy it
 * unregisters itself and clears the ready flag. The queue's fields are static, so the flag follows
 * whichever bound owner last fired an event.
 */
package club.dratenia.mgvoice.core.deeplink;

import android.net.Uri;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import deeplink.PendingDeeplinkQueue;

public final class PendingDeeplinkController$bind$1 implements DefaultLifecycleObserver {

    public final LifecycleOwner $this_bind;

    @Override
    public final void onCreate(LifecycleOwner owner) {
        PendingDeeplinkQueue.isReady = true;
        // Open the oldest deeplink that arrived before the owner was created.
        Uri uri = PendingDeeplinkQueue.pendingUris.pollFirst();
        // Only one URI is taken per creation; any others stay queued.
        if (uri != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build(uri).navigation();
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Unregisters before clearing the flag, so this observer receives no further events from
        // the destroyed owner.
        $this_bind.getLifecycle().removeObserver(this);
        PendingDeeplinkQueue.isReady = false;
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    public PendingDeeplinkController$bind$1(LifecycleOwner owner) {
        super();
        $this_bind = owner;
    }
}
