/*
 * Supplier whose result depends on kind. Kind 0 looks up the recharge_off_img image view inside a
 * FirstChargeView, and any other kind reads the room id from a SuperWheelWinDialogFragment's
 * arguments.
 */
package app.chat.ui;

import android.os.BaseBundle;
import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.m_message.ui.widget.FirstChargeView;
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelWinDialogFragment;

import kotlin.jvm.functions.Function0;

public final class MultiSourceSupplier implements Function0 {
    public final Object target;
    public final int kind;

    public MultiSourceSupplier(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        if (kind == 0) {
            View view = (FirstChargeView) this.target;
            // findViewById returns null when no view with this id is in the hierarchy, so callers
            // can receive null.
            return (BaseImageView) view.findViewById(R.id.recharge_off_img);
        }
        BaseBundle arguments = ((SuperWheelWinDialogFragment) this.target).getArguments();
        // Starts empty and is only replaced by a non-null value. Missing arguments, a missing
        // room_id key or a null stored value all yield an empty string, never null.
        String roomId = "";
        if (arguments != null) {
            String string = arguments.getString("room_id", "");
            if (string != null) {
                roomId = string;
            }
        }
        return roomId;
    }
}
