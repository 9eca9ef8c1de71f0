/*
 * Handles back presses for the red packet dialog. When the rules container is visible, back
 * returns to the main panel. In every other case, including a null binding, back dismisses the
 * dialog while allowing state loss.
 */
package app.redpacket;

import android.view.View;

import club.dratenia.mgvoice.m_room.databinding.DialogRoomRedPacketBinding;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog;

public final class RedPacketBackPressedCallback extends androidx.activity.OnBackPressedCallback {
    public final RoomRedPacketDialog dialog;

    public RedPacketBackPressedCallback(final RoomRedPacketDialog dialog) {
        // Passing true enables the callback as soon as it is created, so it intercepts back
        // presses once registered.
        super(true);
        this.dialog = dialog;
    }

    /**
     * 回调真正处理回退事件的方法
     */
    @Override
    public final void handleOnBackPressed() {
        final RoomRedPacketDialog dialog = this.dialog;
        final DialogRoomRedPacketBinding binding = dialog.binding;
        if (binding != null) {
            final View flRulesContainer = binding.flRulesContainer;
            if (flRulesContainer != null && flRulesContainer.getVisibility() == View.VISIBLE) {
                dialog.showMainPanel();
                return;
            }
        }
        dialog.dismissAllowingStateLoss();
    }
}
