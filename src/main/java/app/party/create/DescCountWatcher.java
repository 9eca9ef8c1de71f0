/*
 * Keeps the description field's character counter on the party creation screen up to date. After
 * each edit it writes "typed / max" into the counter view. It then asks the activity to resync its
 * form fields.
 */
package app.party.create;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import club.dratenia.mgvoice.core.widget.SettingsEditText;
import club.dratenia.mgvoice.m_room.databinding.RoomActivityPartyCreateBinding;
import club.dratenia.mgvoice.m_room.party.PartyCreateActivity;

public final class DescCountWatcher implements TextWatcher {
    public final PartyCreateActivity activity;

    public DescCountWatcher(PartyCreateActivity partyCreateActivity) {
        this.activity = partyCreateActivity;
    }

    /**
     * Only this callback does work; the before and on-change hooks are empty.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        Integer num;
        Integer num2;
        PartyCreateActivity partyCreateActivity = this.activity;
        RoomActivityPartyCreateBinding roomActivityPartyCreateBinding = partyCreateActivity.binding;
        // If the binding or counter view is absent, the counter update is skipped, but
        // syncFormFields below still runs.
        if (roomActivityPartyCreateBinding != null) {
            TextView descCount = roomActivityPartyCreateBinding.descCount;
            if (descCount != null) {
                if (editable != null) {
                    // Example: 30 typed characters with a description max length of 200 shows "30
                    // / 200".
                    num = Integer.valueOf(editable.length());
                } else {
                    num = null;
                }
                RoomActivityPartyCreateBinding roomActivityPartyCreateBinding2 = partyCreateActivity.binding;
                // Stays null when the binding or description view is missing; concatenation then
                // prints "null", as in "30 / null".
                num2 = null;
                if (roomActivityPartyCreateBinding2 != null) {
                    SettingsEditText descView = roomActivityPartyCreateBinding2.descView;
                    if (descView != null) {
                        num2 = descView.getMaxLength();
                    }
                }
                descCount.setText(num + " / " + num2);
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
