/*
 * Relays each join-room event, cast to Boolean, to the room dispatcher under the
 * TAG_JOIN_ROOM_CHANGED tag; any non-Boolean event throws ClassCastException.
 */
package app.events;

import eventbus.EventListener;

public final class JoinRoomObserver
    extends EventListener {

    public final RoomEventDispatcher eventBus;

    public JoinRoomObserver(RoomEventDispatcher eventBus) {
        super();
        this.eventBus = eventBus;
    }

    @Override
    public final void onEvent(Object event) {
        Boolean flag = (Boolean) event;
        eventBus.postEvent("TAG_JOIN_ROOM_CHANGED", flag);
    }
}
