/*
 * Closes the bound IMContactListFragment when clicked.
 */
package app.room.userlist;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.user_list.IMContactListFragment;

public final class DismissOnClickListener implements View.OnClickListener {
    public final IMContactListFragment fragment;

    public DismissOnClickListener(IMContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The state-loss variant still dismisses after the host has saved its state, rather than
        // throwing.
        fragment.dismissAllowingStateLoss();
    }
}
