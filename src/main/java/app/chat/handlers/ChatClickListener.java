/*
 * Dispatches a click to one of two actions chosen by kind. 0 opens a chat through the contact chat
 * adapter held in target and passes extra along. Any other value resets the red packet dialog held
 * in target, using extra as the Resources that supply the placeholder task text. Both fields are
 * typed Object, so the caller must pair each kind with the matching types or the casts throw
 * ClassCastException.
 */
package app.chat.handlers;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_message.ui.IMContactChatAdapter;
import club.dratenia.mgvoice.m_room.databinding.DialogRoomRedPacketBinding;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog;

/**
 * Click listener shared by the contact chat list and the room red packet dialog.
 */
public final class ChatClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; only 0 is special, and every other value takes the red packet
     * path.
     */
    public final int kind;
    public final Object target;
    public final Object extra;
    public ChatClickListener(Object target, int kind, Object extra) {
        super();

        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                IMContactChatAdapter.openChat((IMContactChatAdapter) target, extra);

                break;

            default:
                // resets the task selection of the red packet dialog
                RoomRedPacketDialog dialog
                    = (RoomRedPacketDialog) target;
                Resources resources =
                    (Resources) extra;

                // The amount is cleared before hideTaskPanel runs.
                dialog.amount = 0;
                dialog.hideTaskPanel();
                DialogRoomRedPacketBinding binding =
                    dialog.binding;
                // Each view step reads dialog.binding again and skips quietly when it or the view
                // is null, so a null binding only skips the text updates; the amount reset and
                // hideTaskPanel above still run.
                if (binding != null) {
                    TextView tvTask =
                        binding.tvTask;
                    if (tvTask != null) {
                        tvTask.setText(resources.getString(R.string.no_task));
                    }
                }

                // The message text is emptied first and then set to View.GONE, so it takes no
                // layout space until something shows it again.
                binding = dialog.binding;
                if (binding != null) {
                    TextView tvMessage = binding.tvMessage;
                    if (tvMessage != null) {
                        tvMessage.setText("");
                    }
                }

                binding = dialog.binding;
                if (binding != null) {
                    TextView tvMessage = binding.tvMessage;
                    if (tvMessage != null) {
                        tvMessage.setVisibility(View.GONE);
                    }
                }

                break;
        }
    }
}
