/*
 * No-argument action that starts the stored mini game from the sticker sheet: invoke casts the
 * held value to MiniGameModel, passes it to the fragment's startMiniGame and returns Unit.
 */
package expression;

import club.dratenia.mgvoice.core.model.game.MiniGameModel;
import club.dratenia.mgvoice.m_room.room.expression.panel.ExpressionStickerBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MiniGameSendAction implements Function0 {
    public final ExpressionStickerBottomSheetDialogFragment fragment;
    public final Object game;

    public MiniGameSendAction(ExpressionStickerBottomSheetDialogFragment this_onStartRoomPKGame, Object game) {
        this.fragment = this_onStartRoomPKGame;
        this.game = game;
    }

    @Override
    public final Object invoke() {
        // The cast happens only when invoked, so a wrong type surfaces there as a
        // ClassCastException.
        MiniGameModel miniGameModel = (MiniGameModel) this.game;
        this.fragment.startMiniGame(miniGameModel);
        return Unit.INSTANCE;
    }
}
