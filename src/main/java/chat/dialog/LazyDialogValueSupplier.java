/*
 * Kotlin no-argument supplier whose type picks what it produces from a dialog. Type 0 returns the
 * "contact" IMContact argument of a ChatToPersonDialogFragment. Any other type builds a new
 * in-app-purchase adapter for a GoldWheelTicketDialog, using the room_gold_wheel_item_iap item
 * layout.
 */
package chat.dialog;

import android.os.Bundle;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_message.message.IMContact;
import club.dratenia.mgvoice.m_message.ui.dialog.ChatToPersonDialogFragment;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelTicketDialog;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.adapter.GoldWheelIapAdapter;

import java.util.ArrayList;

import app.allenix.listeners.GoldWheelIapItemClickListener;

import kotlin.jvm.functions.Function0;

public final class LazyDialogValueSupplier implements Function0 {
    public final int type;

    public final BaseDialogFragment target;

    public LazyDialogValueSupplier(BaseDialogFragment baseDialogFragment, int type) {
        this.type = type;
        this.target = baseDialogFragment;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        BaseDialogFragment baseDialogFragment = this.target;
        switch (type) {
            case 0:
                {
                    Bundle arguments = ((ChatToPersonDialogFragment) baseDialogFragment).getArguments();
                    // The result is null when there are no arguments or no "contact" entry. The
                    // stored value must be an IMContact, or the cast throws.
                    return arguments != null ? (IMContact) arguments.getParcelable("contact") : null;
                }
            default:
                {
                    GoldWheelTicketDialog dialog = (GoldWheelTicketDialog) baseDialogFragment;
                    GoldWheelIapAdapter adapter = new GoldWheelIapAdapter(R.layout.room_gold_wheel_item_iap,
                            new ArrayList<>());
                    // The adapter starts with an empty list, and its child-click listener is bound
                    // to both the adapter and the dialog that owns it.
                    adapter.setOnItemChildClickListener(new GoldWheelIapItemClickListener(adapter, dialog));
                    return adapter;
                }
        }
    }
}
