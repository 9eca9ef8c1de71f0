/*
 * Supplies the pixel offset of the qb_px_150 dimension for a ChatBottomView, resolved from the
 * view's resources on each call.
 */
package app.chat.ui;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView;

import kotlin.jvm.functions.Function0;

public final class ChatBottomDimenSupplier implements Function0 {
    public final ChatBottomView view;

    public ChatBottomDimenSupplier(ChatBottomView chatBottomView) {
        this.view = chatBottomView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // getDimensionPixelOffset truncates to an int, which is returned boxed as an Integer.
        return this.view.getResources().getDimensionPixelOffset(R.dimen.qb_px_150);
    }
}
