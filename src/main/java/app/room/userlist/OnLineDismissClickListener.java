/*
 * Closes the bound online-list dialog fragment when clicked.
 */
package app.room.userlist;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.user_list.OnLineListDialogFragment;

public final class OnLineDismissClickListener implements View.OnClickListener {
    public final OnLineListDialogFragment fragment;

    public OnLineDismissClickListener(OnLineListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        OnLineListDialogFragment onLineListDialogFragment = fragment;
        // Uses plain dismiss rather than the state-loss variant, so it expects the click to arrive
        // before the host saves its state.
        onLineListDialogFragment.dismiss();
    }
}
