/*
 * Builds a ban-reason adapter over the reason list that the limit-room edit dialog holds lazily.
 * Reading the value here creates that list on first use.
 */
package app.roomdialog;

import club.dratenia.mgvoice.m_room.room.super_admin.BanReasonAdapter;
import club.dratenia.mgvoice.m_room.room.super_admin.LimitRoomEditDialog;

import java.util.ArrayList;

import kotlin.Lazy;

public final class BanReasonAdapterProvider implements kotlin.jvm.functions.Function0<Object> {
    public final LimitRoomEditDialog dialog;

    public BanReasonAdapterProvider(LimitRoomEditDialog limitRoomEditDialog) {
        this.dialog = limitRoomEditDialog;
    }

    @Override
    public final Object invoke() {
        // The field is loosely typed and cast here, so it must hold a Lazy of an ArrayList or this
        // throws.
        ArrayList arrayList = (ArrayList) ((Lazy) dialog.reasonItems).getValue();
        return new BanReasonAdapter(arrayList);
    }
}
