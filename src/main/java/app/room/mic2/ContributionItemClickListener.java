/*
 * Handles taps on the contributions list by passing the tapped row's user to the dialog's
 * RoomMemberCallback.
 */
package app.room.mic2;

import androidx.recyclerview.widget.RecyclerView;

import app.room.adapter.RoomMemberCallback;
import chat.list.ItemClickSupport;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.model.RoomMicDiamondBean;
import club.dratenia.mgvoice.m_room.room.mic.mic_container.ContributionsDialogFragment;

public final class ContributionItemClickListener implements ItemClickSupport.OnItemClickListener {
    public final ContributionsDialogFragment fragment;

    public ContributionItemClickListener(ContributionsDialogFragment contributionsDialogFragment) {
        this.fragment = contributionsDialogFragment;
    }

    @Override // chat.list.ItemClickSupport.OnItemClickListener
    public final void onItemClick(RecyclerView recyclerView, int i) {
        ContributionsDialogFragment fragment = this.fragment;
        // Positions outside the adapter data, such as -1 or one equal to the list size, are
        // ignored instead of indexing the list.
        if (i < fragment.getAdapter().getData().size() && i >= 0) {
            User user = ((RoomMicDiamondBean) fragment.getAdapter().getData().get(i)).getUser();
            // A row without a user, or a dialog with no callback set, ends the tap silently.
            if (user != null) {
                RoomMemberCallback roomMemberCallback = fragment.callback;
                if (roomMemberCallback != null) {
                    roomMemberCallback.onUserSelected(user);
                }
            }
        }
    }
}
