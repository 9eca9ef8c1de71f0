/*
 * A BaseCallback subclass that only holds a RoomBottomPresenter and a RoomController, both set
 * once at construction. It declares no methods of its own.
 */
package app.room.action;

import app.room.contract.RoomController;

public final class CallbackPresenterHolder extends BaseCallback {

    public final RoomBottomPresenter callback;
    public final RoomController presenter;

    public CallbackPresenterHolder(RoomBottomPresenter svgaAnim,
                            RoomController presenter) {
        this.callback = svgaAnim;
        this.presenter = presenter;
    }

}
