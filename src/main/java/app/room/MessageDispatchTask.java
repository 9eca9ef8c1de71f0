/*
 * Runnable that delivers one room message to the view currently registered on a RoomServiceBinder.
 */
package app.room;

import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;
import club.dratenia.mgvoice.m_room.room.RoomService;

import app.room.contract.RoomView;

public final class MessageDispatchTask implements Runnable {
    public final RoomService.RoomServiceBinder listener;
    public final BaseRoomMessage message;

    public MessageDispatchTask(RoomService.RoomServiceBinder roomServiceBinder, BaseRoomMessage baseRoomMessage) {
        this.listener = roomServiceBinder;
        this.message = baseRoomMessage;
    }

    @Override
    public final void run() {
        // The view is read when the task runs, not when it is built, so a view cleared in between
        // is skipped rather than handed the message.
        RoomView roomView = this.listener.listener;
        if (roomView != null) {
            roomView.showMessage(this.message);
        }
    }
}
