/*
 * Keeps the rule dialog passed in at construction; allowing state loss lets the tap close the
 * dialog even after the host has saved its state.
 */
package app.allenix.listeners;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelRuleDialog;

/** Close-button click for the rule dialog: dismissAllowingStateLoss(). */
public final class GoldWheelRuleCloseListener implements View.OnClickListener {

    public final GoldWheelRuleDialog dialog;

    public GoldWheelRuleCloseListener(GoldWheelRuleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
