/*
 * Switches the contact phone field on the party creation screen between a masked state and the
 * user's own number.
 */
package app.party.create;

import android.widget.CompoundButton;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.model.find.party.RoomPartyApplyParam;
import club.dratenia.mgvoice.core.widget.PhoneNumberView;
import club.dratenia.mgvoice.m_room.databinding.RoomActivityPartyCreateBinding;
import club.dratenia.mgvoice.m_room.party.PartyCreateActivity;

public final class SkipContactCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PartyCreateActivity activity;

    public SkipContactCheckListener(PartyCreateActivity partyCreateActivity) {
        this.activity = partyCreateActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PartyCreateActivity partyCreateActivity = this.activity;
        RoomActivityPartyCreateBinding roomActivityPartyCreateBinding = partyCreateActivity.binding;
        RoomPartyApplyParam roomPartyApplyParam = partyCreateActivity.applyParam;
        if (roomActivityPartyCreateBinding != null) {
            PhoneNumberView tvPhone = roomActivityPartyCreateBinding.tvPhone;
            if (tvPhone != null) {
                // Checked masks the phone view; unchecked shows it plainly. This step is skipped
                // when the binding or view is absent.
                tvPhone.setPasswordMode(z);
            }
        }
        roomPartyApplyParam.setSkip_contact(z);
        if (z) {
            // Skipping contact clears the phone to an empty string.
            roomPartyApplyParam.setTel("");
            // Each branch updates the parameters before refreshing the Next button, so the button
            // sees the final state.
            partyCreateActivity.updateNextButton();
            return;
        }
        User user = UserCenterManager.getUser();
        // Unchecking restores the current user's phone, or null when no user is signed in.
        roomPartyApplyParam.setTel(user != null ? user.phone : null);
        partyCreateActivity.updateNextButton();
    }
}
