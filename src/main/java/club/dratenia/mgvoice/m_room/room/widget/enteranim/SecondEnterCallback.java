/*
 * Completion hook for the family animation part of a CommonRoomEnterAnimLayout. It sets
 * familyAnimReady before calling processIfReady, and it hides the family layout with setGone,
 * unlike the first callback.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim;

import app.chat.view.UiUtilsKt;

public final class SecondEnterCallback implements EnterAnimCallback {
    public final CommonRoomEnterAnimLayout layout;

    public SecondEnterCallback(CommonRoomEnterAnimLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void onComplete() {
        layout.familyAnimReady = true;
        UiUtilsKt.setGone(layout.familyEnterLayout);
        CommonRoomEnterAnimLayout.processIfReady(layout);
    }
}
