/*
 * Click handler whose behaviour depends on kind. Kind 0 treats target as a
 * CreateFamilyBenefitFragment and sends its activity a back press. Any other kind treats target as
 * a RoomRedPacketDialog and switches it from the task panel to message entry: it hides the panel,
 * shows the input container, anchors the top field's bottom to that container, focuses the message
 * field and opens the soft keyboard. Each step looks up the dialog's binding again with null
 * checks, so a missing binding skips the view work after hideTaskPanel.
 */
package app.family3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.family.create.CreateFamilyBenefitFragment;
import club.dratenia.mgvoice.m_room.databinding.DialogRoomRedPacketBinding;
import club.dratenia.mgvoice.m_room.databinding.ViewRedPacketMessageInputBinding;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog;

import com.blankj.utilcode.util.KeyboardUtils;

import androidx.fragment.app.FragmentActivity;

public final class BackOrRedPacketClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 is special, and every other value takes the red packet
     * path.
     */
    public final int kind;
    /**
     * Cast to the concrete type its kind expects. A mismatched pair throws ClassCastException on
     * click.
     */
    public final Fragment target;

    public BackOrRedPacketClickListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // getActivity is null once the fragment is detached, and in that case the click
                // does nothing.
                FragmentActivity backPressHandler = ((CreateFamilyBenefitFragment) this.target).getActivity();
                if (backPressHandler != null) {
                    backPressHandler.onBackPressed();
                    return;
                }
                return;

            default:
                RoomRedPacketDialog roomRedPacketDialog = (RoomRedPacketDialog) this.target;
                roomRedPacketDialog.hideTaskPanel();
                // Stays 0 when the input container cannot be reached, and 0 is then written as the
                // constraint target.
                int targetId = 0;
                ViewRedPacketMessageInputBinding inputBinding;
                View taskMsgInput;
                EditText messageInput = null;
                ConstraintLayout.LayoutParams layoutParams = null;
                DialogRoomRedPacketBinding binding = roomRedPacketDialog.binding;
                if (!(binding == null || (inputBinding = binding.includeInput) == null || (taskMsgInput = inputBinding.clTaskMsgInput) == null)) {
                    // Reveals the task message input container that the top field is anchored to
                    // next.
                    taskMsgInput.setVisibility(View.VISIBLE);
                }
                binding = roomRedPacketDialog.binding;
                View topField = binding != null ? binding.vTopField : null;
                if (topField != null) {
                    ViewGroup.LayoutParams topFieldParams = topField.getLayoutParams();
                    // Only ConstraintLayout.LayoutParams params are changed; any other type leaves the top
                    // field alone.
                    layoutParams = topFieldParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) topFieldParams : layoutParams;
                }
                if (layoutParams != null) {
                    binding = roomRedPacketDialog.binding;
                    if (!(binding == null || (inputBinding = binding.includeInput) == null || (taskMsgInput = inputBinding.clTaskMsgInput) == null)) {
                        targetId = taskMsgInput.getId();
                    }
                    // The layout params object is changed in place, tying the top field's bottom
                    // to the input container's top.
                    layoutParams.bottomToTop = targetId;
                }
                binding = roomRedPacketDialog.binding;
                EditText editText = (binding == null || (inputBinding = binding.includeInput) == null) ? null : inputBinding.etMsg;
                if (editText != null) {
                    // Focus comes before the keyboard call, so the keyboard opens for the message
                    // field.
                    editText.requestFocus();
                }
                binding = roomRedPacketDialog.binding;
                if (!(binding == null || (inputBinding = binding.includeInput) == null)) {
                    messageInput = inputBinding.etMsg;
                }
                if (messageInput != null) {
                    // Uses the utilcode KeyboardUtils helper to raise the soft keyboard for the
                    // focused field.
                    KeyboardUtils.showSoftInput(messageInput);
                    return;
                }
                return;
        }
    }
}
