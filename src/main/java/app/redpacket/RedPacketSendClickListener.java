/*
 * Handles a send click in the red packet dialog. An empty message is refused: the
 * please_input_content string is shown through Logger.show and nothing else changes. Otherwise the
 * dialog's amount becomes 1 and the message input is hidden. The description of the task type
 * whose id is 1 goes into tvTask, and the typed message is copied into tvMessage, which is made
 * visible.
 */
package app.redpacket;

import android.content.res.Resources;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.databinding.DialogRoomRedPacketBinding;
import club.dratenia.mgvoice.m_room.databinding.ViewRedPacketMessageInputBinding;
import club.dratenia.mgvoice.m_room.model.RspRoomRedPacketConfig;
import club.dratenia.mgvoice.m_room.model.TaskType;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog;

import java.util.List;

import logging.Logger;

public final class RedPacketSendClickListener implements View.OnClickListener {
    public final RoomRedPacketDialog dialog;
    public final Resources resources;

    public RedPacketSendClickListener(final RoomRedPacketDialog dialog, final Resources resources) {
        this.dialog = dialog;
        this.resources = resources;
    }

    @Override
    public final void onClick(final View v) {
        final RoomRedPacketDialog dialog = this.dialog;

        final DialogRoomRedPacketBinding binding = dialog.binding;
        if (binding != null) {
            final ViewRedPacketMessageInputBinding includeInput = binding.includeInput;
            if (includeInput != null) {
                final EditText etMsg = includeInput.etMsg;
                if (etMsg != null) {
                    final CharSequence text = etMsg.getText();
                    // Only an empty string is refused, so a message made only of spaces has a
                    // length above zero and is sent. If the binding, the input or the EditText is
                    // null, the check is skipped and the send goes ahead.
                    if (text != null && text.length() == 0) {
                        final String please_input_content = resources.getString(R.string.please_input_content);
                        Logger.show(please_input_content, new Object[0]);
                        return;
                    }
                }
            }
        }
        // Amount is set to 1 here, and the task lookup below compares task ids against this value.
        dialog.amount = 1;
        dialog.hideMessageInput();

        // Show the description of the matching task
        final RspRoomRedPacketConfig config = dialog.config;
        if (config != null) {
            final List<TaskType> taskTypes = config.getTaskTypes();
            if (taskTypes != null) {
                for (final TaskType type : taskTypes) {
                    // Only task ids equal to 1 match, and the assignment keeps amount at 1. The
                    // loop has no break, so with several matches the last description stays in
                    // tvTask; with no match, tvTask keeps its old text.
                    if (type.getTaskId() == dialog.amount) {
                        dialog.amount = type.getTaskId();
                        final DialogRoomRedPacketBinding binding2 = dialog.binding;
                        if (binding2 != null) {
                            final TextView tvTask = binding2.tvTask;
                            if (tvTask != null) {
                                tvTask.setText(type.getDesc());
                            }
                        }
                    }
                }
            }
        }

        // tvMessage is made visible before its text is set; both steps re-read dialog.binding and
        // do nothing when it is null.
        final DialogRoomRedPacketBinding binding2 = dialog.binding;
        if (binding2 != null) {
            final TextView tvMessage = binding2.tvMessage;
            if (tvMessage != null) {
                tvMessage.setVisibility(View.VISIBLE);
            }
        }
        final DialogRoomRedPacketBinding binding3 = dialog.binding;
        if (binding3 != null) {
            final TextView tvMessage2 = binding3.tvMessage;
            if (tvMessage2 != null) {
                final ViewRedPacketMessageInputBinding includeInput2 = binding3.includeInput;
                String str;
                if (includeInput2 != null) {
                    final EditText etMsg2 = includeInput2.etMsg;
                    if (etMsg2 != null) {
                        final Editable text2 = etMsg2.getText();
                        if (text2 != null) {
                            // Returning here skips the empty-string fallback below.
                            if ((str = text2.toString()) != null) {
                                tvMessage2.setText(str);
                                return;
                            }
                        }
                    }
                }
                // A null at any step from the binding to the text leaves tvMessage showing an
                // empty string.
                str = "";
                tvMessage2.setText(str);
            }
        }
    }
}
