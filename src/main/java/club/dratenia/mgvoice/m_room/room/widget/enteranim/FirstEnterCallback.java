/*
 * Completion hook for the effect animation part of a CommonRoomEnterAnimLayout. It sets
 * effectAnimReady before calling processIfReady, so that call already sees this part as done. It
 * also hides the enter effect layout.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim;

import app.chat.view.UiUtilsKt;

public final class FirstEnterCallback implements EnterAnimCallback {

    public final CommonRoomEnterAnimLayout layout;

    public FirstEnterCallback(CommonRoomEnterAnimLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onComplete() {
        layout.effectAnimReady = true;
        UiUtilsKt.setInvisible(layout.enterEffectLayout);
        CommonRoomEnterAnimLayout.processIfReady(layout);
    }
}
