/*
 * Forwards each event to the room dispatcher under tag_open_room_red_packet_list_dialog, after
 * reading it as a Number and narrowing it with intValue. For example, a Long 3 is posted as the
 * Integer 3.
 */
package app.events;

import eventbus.EventListener;

public final class RedPacketListObserver
    extends EventListener {

    public final RoomEventDispatcher eventBus;

    public RedPacketListObserver(RoomEventDispatcher eventBus) {
        super();
        this.eventBus = eventBus;
    }

    @Override
    public final void onEvent(Object event) {
        int code =
            ((Number) event).intValue();
        eventBus.postEvent("tag_open_room_red_packet_list_dialog",
            code);

    }
}
