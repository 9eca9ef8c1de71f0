/*
 * Fragment click listener with two behaviours picked by kind: 0 dismisses a
 * NewPersonClaimSuccessDialog, and any other kind switches a red packet list item from its
 * send-message panel to its info panel. The Fragment target is cast per kind, so a mismatched
 * pairing throws ClassCastException.
 */
package app.room.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.m_room.databinding.ItemRedPacketListBinding;
import club.dratenia.mgvoice.m_room.new_person.NewPersonClaimSuccessDialog;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RedPacketListItemFragment;

public final class RedPacketClickListener implements View.OnClickListener {
    public final Fragment target;
    public final int kind;

    public RedPacketClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((NewPersonClaimSuccessDialog) this.target).dismiss();
                return;
            default:
                RedPacketListItemFragment redPacketListItemFragment = (RedPacketListItemFragment) this.target;
                // The binding is read separately for each view, each with its own null checks, so
                // a missing binding or view skips only that step.
                ItemRedPacketListBinding itemRedPacketListBinding = redPacketListItemFragment.binding;
                if (itemRedPacketListBinding != null) {
                    View clInfo = itemRedPacketListBinding.clInfo;
                    if (clInfo != null) {
                        // The info panel is shown before the send panel is hidden.
                        clInfo.setVisibility(View.VISIBLE);
                    }
                }
                ItemRedPacketListBinding itemRedPacketListBinding2 = redPacketListItemFragment.binding;
                if (itemRedPacketListBinding2 != null) {
                    View clSendMsg = itemRedPacketListBinding2.clSendMsg;
                    if (clSendMsg != null) {
                        // INVISIBLE, not GONE, so the send panel keeps its layout space.
                        clSendMsg.setVisibility(View.INVISIBLE);
                    }
                }
                return;
        }
    }
}
