/*
 * No-argument action that sends one expression in the sticker sheet's current room: invoke reads
 * the room id from the fragment when called, passes it with the stored expression to
 * sendExpression, then returns Unit.
 */
package expression;

import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData;
import club.dratenia.mgvoice.m_room.room.expression.panel.ExpressionStickerBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpressionSendAction implements Function0 {
    public final ExpressionStickerBottomSheetDialogFragment fragment;
    /**
     * Held as Object and cast to ExpressionResData only inside invoke, so a wrong type fails with
     * ClassCastException when the action runs.
     */
    public final Object expression;

    public ExpressionSendAction(ExpressionStickerBottomSheetDialogFragment this_onChildSendExpression, Object expression) {
        this.fragment = this_onChildSendExpression;
        this.expression = expression;
    }

    @Override
    public final Object invoke() {
        ExpressionStickerBottomSheetDialogFragment expressionStickerBottomSheetDialogFragment = this.fragment;
        expressionStickerBottomSheetDialogFragment.sendExpression(expressionStickerBottomSheetDialogFragment.getRoomId(), (ExpressionResData) this.expression);
        return Unit.INSTANCE;
    }
}
