package roominfo;

import android.os.Bundle;

import club.dratenia.mgvoice.m_room.room.dialog.WishDialog;

import kotlin.jvm.functions.Function0;

/**
 * Kind 2: the wish dialog's room owner name (the whose-wish title); "" when the arguments lack it.
 */
public final class DialogTargetSupplier implements Function0 {
    public final int kind;
    public final WishDialog dialog;

    public DialogTargetSupplier(WishDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        Bundle arguments = dialog.getArguments();
        String name = arguments != null ? arguments.getString("room_owner_name") : null;
        return name != null ? name : "";
    }
}
