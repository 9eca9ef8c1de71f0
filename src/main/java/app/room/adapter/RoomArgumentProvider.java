/*
 * Kotlin no-argument supplier that reads one argument from a fragment's Bundle, with the fragment
 * class and key chosen by type. Type 0 reads "room_id" from a SetRoomIdentityDialog, type 1 reads
 * "category_type" from a StoreBaseMyGoodsFragment, and any other type reads "floatX" from an
 * AnnouncementDialog.
 */
package app.room.adapter;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.m_room.room.dialog.AnnouncementDialog;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.SetRoomIdentityDialog;
import club.dratenia.mgvoice.store.my.StoreBaseMyGoodsFragment;

public final class RoomArgumentProvider implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final Fragment fragment;

    public RoomArgumentProvider(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type){
            case 0: {
                BaseBundle arguments = ((SetRoomIdentityDialog) this.fragment).getArguments();
                if (arguments != null) {
                    String string = arguments.getString("room_id");
                    if (string != null) {
                        return string;
                    }
                }
                // A missing Bundle and a missing key both give an empty string instead of null.
                return "";
            }
            case 1: {
                BaseBundle arguments = ((StoreBaseMyGoodsFragment) this.fragment).getArguments();
                if (arguments != null) {
                    String string = arguments.getString("category_type");
                    if (string != null) {
                        return string;
                    }
                }
                // The same empty-string fallback as case 0 applies to a missing category_type.
                return "";
            }
            default: {
                BaseBundle arguments = ((AnnouncementDialog) this.fragment).getArguments();
                // getInt gives 0 for an absent key, so null here only means the fragment has no
                // arguments at all.
                return arguments != null ? Integer.valueOf(arguments.getInt("floatX")) : null;
            }
        }
    }
}
