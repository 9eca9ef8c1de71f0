package app.room.action;

import roomcontract.RoomController;

/**
 * Pairs a bottom-view controller with a room controller. Neither is checked for null here.
 */
public final class CallbackPresenterHolder extends BaseCallback {

    public final RoomBottomViewController callback;
    public final RoomController presenter;

    public CallbackPresenterHolder(RoomBottomViewController svgaAnim,
                            RoomController presenter) {
        this.callback = svgaAnim;
        this.presenter = presenter;
    }

}
