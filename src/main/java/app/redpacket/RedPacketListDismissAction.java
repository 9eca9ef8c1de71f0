/*
 * No-argument Kotlin function that closes the red packet list dialog with
 * dismissAllowingStateLoss, which does not throw after state is saved, and returns Unit.
 */
package app.redpacket;

import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketListDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RedPacketListDismissAction implements Function0 {
    public final RoomRedPacketListDialog dialog;

    public RedPacketListDismissAction(final RoomRedPacketListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
