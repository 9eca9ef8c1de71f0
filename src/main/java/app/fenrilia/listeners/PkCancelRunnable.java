/*
 * When run, reports the current PK session's id to the container's finish handler, then hides the
 * match wait-time view.
 */
package app.fenrilia.listeners;

import club.dratenia.lib_ui.widget.SimpleShapeTextView;
import club.dratenia.mgvoice.m_room.databinding.RoomGamePkBinding;
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK;
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPKSession;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKContainer;
import app.chat.view.UiUtilsKt;
import io.reactivex.functions.Action;

public final class PkCancelRunnable implements Action {
    public final RoomPKContainer container;

    public PkCancelRunnable(RoomPKContainer container) {
        this.container = container;
    }

    @Override
    public final void run() {
        // Each link from room PK to session, id and handler is null-checked. A missing link skips
        // onFinish, but the wait-time view below is still hidden.
        RoomPK roomPk = container.roomPk;
        if (roomPk != null) {
            RoomPKSession pkSession = roomPk.getPkSession();
            if (pkSession != null) {
                String id = pkSession.getId();
                if (id != null) {
                    PkFinishHandler finishHandler = container.pkFinishHandler;
                    if (finishHandler != null) {
                        finishHandler.onFinish(id);
                    }
                }
            }
        }
        // Hiding happens whether or not a finish was reported, and only when both binding and view
        // exist.
        RoomGamePkBinding binding = container.binding;
        if (binding != null) {
            SimpleShapeTextView pkMatchWaitTime = binding.pkMatchWaitTime;
            if (pkMatchWaitTime != null) {
                SimpleShapeTextView view = UiUtilsKt.setGone(pkMatchWaitTime);
            }
        }
    }
}
