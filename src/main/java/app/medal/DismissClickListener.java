/*
 * Dispatches a click by type code: 0 dismisses a medal details dialog, 1 forwards a gift click to
 * a chat bottom view's listener, and any other value asks a lucky draw result view's listener to
 * draw. Branch 1 and the default branch do nothing when their listener is unset.
 */
package app.medal;

import android.view.View;

import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawResultView;
import club.dratenia.mgvoice.m_userhome.badge.DialogMedalDetails;

public final class DismissClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DismissClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0:
                ((DialogMedalDetails) target).dismiss();
                return;
            case 1:
                ChatBottomView.BottomViewClickListener listener = ((ChatBottomView) target).onBottomViewClickListener;
                if (listener != null) {
                    listener.onGiftClick();
                }
                return;
            default:
                LuckyDrawResultView resultView = (LuckyDrawResultView) target;
                LuckyDrawResultView.ResultListener resultListener = resultView.getListener();
                if (resultListener != null) {
                    // The draw count is fixed at 10 for every click.
                    resultListener.onDraw(10);
                }
                return;
        }
    }
}
