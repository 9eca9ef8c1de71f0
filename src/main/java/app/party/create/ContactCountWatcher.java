/*
 * Keeps the contact field's character counter on the party creation screen up to date. After each
 * edit it writes "typed / max" into the counter view. It then asks the activity to resync its form
 * fields.
 */
package app.party.create;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import club.dratenia.mgvoice.core.widget.SettingsEditText;
import club.dratenia.mgvoice.m_room.databinding.RoomActivityPartyCreateBinding;
import club.dratenia.mgvoice.m_room.party.PartyCreateActivity;

public final class ContactCountWatcher implements TextWatcher {

    public final PartyCreateActivity activity;

    public ContactCountWatcher(PartyCreateActivity partyCreateActivity) {
        this.activity = partyCreateActivity;
    }

    /**
     * Only this callback does work; the before and on-change hooks are empty.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        Integer num;
        Integer num2;
        PartyCreateActivity partyCreateActivity = activity;
        RoomActivityPartyCreateBinding roomActivityPartyCreateBinding = partyCreateActivity.binding;
        // If the binding or counter view is absent, the counter update is skipped, but
        // syncFormFields below still runs.
        if (roomActivityPartyCreateBinding != null) {
            TextView textView = roomActivityPartyCreateBinding.contactCount;
            if (textView != null) {
                if (editable != null) {
                    // Example: a 12-character entry with a max length of 50 shows "12 / 50".
                    num = Integer.valueOf(editable.length());
                } else {
                    num = null;
                }
                RoomActivityPartyCreateBinding roomActivityPartyCreateBinding2 = partyCreateActivity.binding;
                // Stays null when the binding or contact view is missing; string concatenation
                // then prints "null", as in "12 / null".
                num2 = null;
                if (roomActivityPartyCreateBinding2 != null) {
                    SettingsEditText contactView = roomActivityPartyCreateBinding2.contactView;
                    if (contactView != null) {
                        num2 = contactView.getMaxLength();
                    }
                }
                textView.setText(num + " / " + num2);
            }
        }
        // Runs on every edit, so the form state follows the latest text even when no counter is
        // shown.
        partyCreateActivity.syncFormFields();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
