/*
 * Kotlin no-argument supplier that reads one fragment argument chosen by type. Type 0 gives
 * "host_id" from a SetRoomIdentityDialog, type 1 gives "category_title" from a
 * StoreBaseMyGoodsFragment, type 2 gives "discountId" from a GoldRechargeDialogFragment, and any
 * other type gives "floatY" from an AnnouncementDialog. The fragment must be of the class its type
 * expects.
 */
package app.room.adapter;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.m_room.room.dialog.AnnouncementDialog;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.SetRoomIdentityDialog;
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeDialogFragment;
import club.dratenia.mgvoice.store.my.StoreBaseMyGoodsFragment;

public final class RoomArgumentSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final Fragment fragment;

    public RoomArgumentSupplier(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type){
            case 0: {
                BaseBundle arguments = ((SetRoomIdentityDialog) this.fragment).getArguments();
                if (arguments != null) {
                    String string = arguments.getString("host_id");
                    if (string != null) {
                        return string;
                    }
                }
                // A missing Bundle or key gives an empty string, never null.
                return "";
            }
            case 1: {
                BaseBundle arguments = ((StoreBaseMyGoodsFragment) this.fragment).getArguments();
                if (arguments != null) {
                    String string = arguments.getString("category_title");
                    if (string != null) {
                        return string;
                    }
                }
                return "";
            }
            case 2: {
                BaseBundle arguments = ((GoldRechargeDialogFragment) this.fragment).getArguments();
                // The result is a boxed Integer, and both a missing Bundle and a missing key give
                // 0, so callers cannot tell the two apart.
                return arguments != null ? arguments.getInt("discountId") : 0;
            }
            default: {
                BaseBundle arguments = ((AnnouncementDialog) this.fragment).getArguments();
                // Unlike case 2, a missing Bundle gives null here, while a missing key still gives
                // 0 from getInt.
                return arguments != null ? Integer.valueOf(arguments.getInt("floatY")) : null;
            }
        }
    }
}
