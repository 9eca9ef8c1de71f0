/*
 * Lifecycle observer for a lucky draw whose six callbacks all have empty bodies, so adding it to a
 * lifecycle changes nothing.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw.helper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LuckyDrawHelper<T, Result> implements DefaultLifecycleObserver {
    /**
     * No override holds state or touches the owner. Unlike LuckyDrawHelperV2, its onDestroy has
     * nothing to release or cancel.
     */
    @Override
    public final void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
        ;
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner lifecycleOwner) {
        ;
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        ;
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner lifecycleOwner) {
        ;
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner lifecycleOwner) {
        ;
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        ;
    }

}
