/*
 * Reflects the outcome of a family join request on the join button of a FamilyMembersActivity. A
 * message is logged and re-enables the button. A confirm re-enables it. A choice sets the button
 * text from the status and then disables the button. The activity is stored as Object and cast on
 * every call. Each binding and button lookup is null-checked, so a call after the binding is gone
 * changes nothing on screen.
 */
package app.room.action;

import android.view.View;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.family.home.members.FamilyMembersActivity;
import club.dratenia.mgvoice.m_family.databinding.ActivityFamilyMembersBinding;
import club.dratenia.mgvoice.m_room.model.message.RoomAnnounceMessage;

import family.home.ui.ApplyCallback;
import logging.Logger;
import app.room.contract.RoomController;

public final class FamilyApplyCallback implements ApplyCallback {
    public final Object activity;

    public FamilyApplyCallback(Object activity){
        this.activity = activity;
    }

    @Override
    public void onMessage(String s) {
        // Logs the message with no format arguments.
        Logger.log(s, new Object[0]);
        ActivityFamilyMembersBinding binding = ((FamilyMembersActivity)activity).binding;
        if (null != binding) {
            View view = binding.btnJoinIn;
            if (null != view) {
                view.setEnabled(true);
            }
        }
    }

    @Override
    public void onConfirm() {
        ActivityFamilyMembersBinding binding = ((FamilyMembersActivity)activity).binding;
        if (null != binding) {
            View view = binding.btnJoinIn;
            if (null != view) {
                view.setEnabled(true);
            }
        }
    }

    @Override
    public void onChoice(Integer status) {
        FamilyMembersActivity context = (FamilyMembersActivity)activity;
        // Status 3 or 5 shows the audit text. A null status or any other value shows the full
        // text. For example, status 4 shows full and status 5 shows audit.
        if (status == null ||
                (status != 3 &&
                        status != 5)) {
            ActivityFamilyMembersBinding binding = context.binding;
            if (null != binding) {
                TextView view = binding.btnJoinIn;
                if (null != view) {
                    view.setText(context.getResources().getString(R.string.family_apply_join_state_full));
                }
            }
        } else {
            ActivityFamilyMembersBinding binding = context.binding;
            if (null != binding) {
                TextView view = binding.btnJoinIn;
                if (null != view) {
                    view.setText(context.getResources().getString(R.string.family_apply_join_state_audit));
                }
            }

        }
        // Disabling runs after the text update in both branches. After any choice the button stays
        // disabled until onMessage or onConfirm enables it again.
        ActivityFamilyMembersBinding binding = context.binding;
        if (null != binding) {
            View view = binding.btnJoinIn;
            if (null != view) {
                view.setEnabled(false);
            }
        }
    }

    /**
     * Unlike the other methods, which need a FamilyMembersActivity, this one needs the held object
     * to be a RoomController. It posts the text as a RoomAnnounceMessage with a null second
     * argument.
     */
    public void sendAnnouncement(String s) {
        ((RoomController)activity).onAnnounce(new RoomAnnounceMessage(s, null));
    }
}
