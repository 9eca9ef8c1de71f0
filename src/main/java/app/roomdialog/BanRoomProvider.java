/*
 * Supplies one of three values depending on kind. Kind 0 gives a ban-room time adapter over the
 * dialog's lazy time list, and kind 1 gives the Rect stored under "intent_key_rect" in a guide
 * dialog's arguments. Any other kind gives a VolumeMonitor for a context. The source is cast to
 * match the kind, so a mismatched pair throws ClassCastException.
 */
package app.roomdialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;

import club.dratenia.mgvoice.core.guide_dialog.BaseGuideDialog;
import club.dratenia.mgvoice.m_room.room.super_admin.BanRoomAdapter;
import club.dratenia.mgvoice.m_room.room.super_admin.BanRoomDialog;

import app.util3.VolumeMonitor;

import java.util.ArrayList;

import kotlin.Lazy;

public final class BanRoomProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object source;

    public BanRoomProvider(Object obj, int i10) {
        this.kind = i10;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                BanRoomDialog banRoomDialog = (BanRoomDialog) source;
                ArrayList arrayList = (ArrayList) ((Lazy) banRoomDialog.timeList).getValue();
                return new BanRoomAdapter(arrayList);
            case 1:
                Bundle arguments = ((BaseGuideDialog) source).getArguments();
                if (arguments != null) {
                    // Null when the key is absent or holds no Rect.
                    return (Rect) arguments.getParcelable("intent_key_rect");
                }
                return null;
            default:
                Context context = (Context) source;
                return VolumeMonitor.create(context);
        }
    }
}
