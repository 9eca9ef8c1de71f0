/*
 * Holds a single RoomController, set once at construction, with no behaviour of its own.
 */
package app.room.action;

import app.room.contract.RoomController;

public final class PresenterHolder {

    public final RoomController presenter;

    public PresenterHolder(RoomController presenter) {
        this.presenter = presenter;
    }

}
