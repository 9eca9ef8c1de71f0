/*
 * Click handler for two unrelated views, chosen by kind. Kind 0 forwards the click to a
 * ChatBottomView's listener as an Ovo click, and any other kind hides a LuckyDrawResultView.
 */
package app.chat.ui;

import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawResultView;

import app.chat.view.UiUtilsKt;

public final class ChatBottomClickListener implements View.OnClickListener {
    public final ViewGroup target;
    public final int kind;

    public ChatBottomClickListener(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.target = viewGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            // The listener may be unset, and then the click does nothing.
            ChatBottomView.BottomViewClickListener listener = ((ChatBottomView) this.target).onBottomViewClickListener;
            if (listener != null) {
                listener.onOvoClick();
            }
        } else {
            // The target must be a LuckyDrawResultView here, or the cast throws.
            UiUtilsKt.setGone((LuckyDrawResultView) this.target);
        }
    }
}
