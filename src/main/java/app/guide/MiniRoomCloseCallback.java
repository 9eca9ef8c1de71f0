package app.guide;

/**
 * Presenter of a guide dialog: told when the user taps the highlighted area and the guide closes.
 */
public interface MiniRoomCloseCallback {
    void onClose();
}
