/*
 * Kotlin no-argument supplier whose type picks what it produces from a dialog. Type 0 returns the
 * "from" string argument of a ChatToPersonDialogFragment. Any other type builds a new task adapter
 * for a GoldWheelTicketDialog. Each call computes a fresh value.
 */
package chat.dialog;

import android.os.BaseBundle;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.m_message.ui.dialog.ChatToPersonDialogFragment;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelTicketDialog;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.adapter.GoldWheelTaskAdapter;

import java.util.ArrayList;

import app.allenix.listeners.GoldWheelTaskStatusClickListener;

import kotlin.jvm.functions.Function0;

public final class LazyDialogArgSupplier implements Function0 {
    public final int type;

    public final BaseDialogFragment target;

    public LazyDialogArgSupplier(BaseDialogFragment baseDialogFragment, int type) {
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
                    BaseBundle arguments = ((ChatToPersonDialogFragment) baseDialogFragment).getArguments();
                    // The result is null when the fragment has no arguments or no "from" entry.
                    return arguments != null ? arguments.getString("from") : null;
                }
            default:
                {
                    GoldWheelTicketDialog dialog = (GoldWheelTicketDialog) baseDialogFragment;
                    // The adapter starts empty. Its child-click listener holds both the adapter
                    // and the dialog, so taps on item children can reach the dialog.
                    GoldWheelTaskAdapter adapter = new GoldWheelTaskAdapter(new ArrayList<>());
                    adapter.setOnItemChildClickListener(new GoldWheelTaskStatusClickListener(adapter, dialog));
                    return adapter;
                }
        }
    }
}
