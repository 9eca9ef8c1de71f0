/*
 * Delivers one text message to the gift presenter's view when run, so the delivery can be queued
 * as a Runnable and happen later.
 */
package app.room.dialogs;

public final class ServiceCallRunnable implements Runnable {
    public final RoomGiftPresenter target;
    public final String message;
    
    public ServiceCallRunnable(RoomGiftPresenter presenter, String message) {
        this.target = presenter;
        this.message = message;
    }
    
    @Override
    public void run() {
        target.view.onTextMessage(message);
    }
}
