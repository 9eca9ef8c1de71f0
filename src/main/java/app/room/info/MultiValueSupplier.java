/*
 * Reads one value from a target chosen by kind. Kind 0 gives a JoinRoomConfirmDialog's "MikeNum"
 * argument, kind 1 gives a ChatDetailActivity's contact id, and any other kind gives a
 * WishDialog's "room_owner_id". The target has to be the type its kind casts to.
 */
package app.room.info;

import android.os.Bundle;
import android.text.TextUtils;

import club.dratenia.mgvoice.m_message.message.IMContact;
import club.dratenia.mgvoice.m_message.ui.message.ChatDetailActivity;
import club.dratenia.mgvoice.m_room.room.dialog.WishDialog;
import club.dratenia.mgvoice.m_room.room.room_info_dialog.JoinRoomConfirmDialog;

import kotlin.jvm.functions.Function0;

public final class MultiValueSupplier implements Function0 {
    
    public final int kind;
    public final Object target;
    
    public MultiValueSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public Object invoke() {
        String str;
        switch (kind) {
            case 0: {
                Bundle bundle = ((JoinRoomConfirmDialog) target).getArguments();
                // Null when there is no arguments bundle; a bundle without the key gives 0.
                return bundle != null ? Integer.valueOf(bundle.getInt("MikeNum")) : null;
            }
            case 1: {
                ChatDetailActivity owner = (ChatDetailActivity) (target);
                IMContact contact = owner.contact;
                // A null contact and an empty id both yield an empty string, so kind 1 returns ""
                // rather than null.
                if (TextUtils.isEmpty(contact != null ? contact.getContactId() : null)) {
                    str = "";
                } else {
                    IMContact contact2 = owner.contact;
                    str = contact2 != null ? contact2.getContactId() : null;
                }
                return str;
            }
            default: {
                Bundle bundle = ((WishDialog) target).getArguments();
                if (bundle != null) {
                    String string = bundle.getString("room_owner_id");
                    if (string != null) {
                        return string;
                    }
                }
                // Reached when there is no bundle or the owner id is null; showWishDialog stores a
                // null owner id when the room has no owner.
                return "";
            }
        }
    }
}
