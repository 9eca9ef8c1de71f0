/*
 * Click handler that dismisses the lucky-draw rules dialog it was built with, whichever view was
 * clicked.
 */
package app.room.award;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawRuleDialogFragment;

public final class RuleDialogCloseListener implements View.OnClickListener {
    public final LuckyDrawRuleDialogFragment dialog;

    public RuleDialogCloseListener(LuckyDrawRuleDialogFragment luckyDrawRuleDialogFragment) {
        this.dialog = luckyDrawRuleDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
