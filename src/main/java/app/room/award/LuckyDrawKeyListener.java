/*
 * Makes Back close the lucky-draw result view before the dialog itself. While the result view is
 * visible, releasing Back hides it and consumes the key; otherwise the key is left to the dialog.
 */
package app.room.award;

import android.content.DialogInterface;
import android.view.KeyEvent;

import club.dratenia.mgvoice.m_room.databinding.DialogLuckyDrawBinding;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawResultView;

import app.chat.view.UiUtilsKt;

public final class LuckyDrawKeyListener implements DialogInterface.OnKeyListener {
    public final LuckyDrawDialogFragment fragment;

    public LuckyDrawKeyListener(LuckyDrawDialogFragment luckyDrawDialogFragment) {
        this.fragment = luckyDrawDialogFragment;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        LuckyDrawResultView luckyDrawResultView;
        LuckyDrawResultView luckyDrawResultView2;
        // Reacts only to the release of Back. Presses and other keys fall through to the default
        // handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        LuckyDrawDialogFragment luckyDrawDialogFragment = this.fragment;
        DialogLuckyDrawBinding dialogLuckyDrawBinding = luckyDrawDialogFragment.binding;
        // With no binding, no result view or a hidden one, returning false leaves Back to the
        // dialog's own handling.
        if (dialogLuckyDrawBinding == null || (luckyDrawResultView = dialogLuckyDrawBinding.resultView) == null || !UiUtilsKt.isVisible(luckyDrawResultView)) {
            return false;
        }
        // The binding is read again before hiding; if it has become null by then, the key is still
        // consumed.
        DialogLuckyDrawBinding dialogLuckyDrawBinding2 = luckyDrawDialogFragment.binding;
        if (!(dialogLuckyDrawBinding2 == null || (luckyDrawResultView2 = dialogLuckyDrawBinding2.resultView) == null)) {
            UiUtilsKt.setGone(luckyDrawResultView2);
        }
        // Returning true stops the dialog from also acting on this Back release.
        return true;
    }
}
