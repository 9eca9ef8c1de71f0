/*
 * Lifecycle observer that keeps one StreamSession and calls its release when the observed owner is
 * destroyed, tying the session's lifetime to that screen; the remaining callbacks do nothing.
 */
package club.dratenia.mgvoice.ovo.call.ui;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import session.StreamSession;

public final class StreamControlLayout$bindSession$1 implements DefaultLifecycleObserver {
    public final StreamSession $session;

    public StreamControlLayout$bindSession$1(StreamSession streamSession) {
        this.$session = streamSession;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Release happens only on destroy, so the session keeps running through pause and stop.
        this.$session.release();
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }
}
