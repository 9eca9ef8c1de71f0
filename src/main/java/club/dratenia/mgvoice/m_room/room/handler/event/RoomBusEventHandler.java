package club.dratenia.mgvoice.m_room.room.handler.event;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import eventbus.EventBus;

import listener.GiftFreeUpdateListener;

public final class RoomBusEventHandler implements DefaultLifecycleObserver {
    @Override
    public final void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
        // Subscribes to the "tag_gift_free_update" bus tag when the owner is created, passing the
        // owner so EventBus can tie the subscription to it.
        EventBus.instance.observe(lifecycleOwner, "tag_gift_free_update", new GiftFreeUpdateListener(this));
    }

    /**
     * The remaining callbacks do nothing.
     */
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
