package chat.dialog;

import android.os.BaseBundle;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.m_message.ui.dialog.ChatToPersonDialogFragment;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.AlleNixTicketDialog;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.adapter.AlleNixTaskAdapter;

import java.util.ArrayList;

import app.allenix.listeners.AlleNixTaskStatusClickListener;

import kotlin.jvm.functions.Function0;

/**
 * Type 0 yields the "from" argument of a ChatToPersonDialogFragment; other types build a
 * AlleNixTaskAdapter for a AlleNixTicketDialog.
 */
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
                    // Null when there are no arguments or no "from" entry.
                    return arguments != null ? arguments.getString("from") : null;
                }
            default:
                {
                    AlleNixTicketDialog dialog = (AlleNixTicketDialog) baseDialogFragment;
                    // Each call builds a new, empty adapter with its status click listener already
                    // attached.
                    AlleNixTaskAdapter adapter = new AlleNixTaskAdapter(new ArrayList<>());
                    adapter.setOnItemChildClickListener(new AlleNixTaskStatusClickListener(adapter, dialog));
                    return adapter;
                }
        }
    }
}
