/*
 * Supplies a BanReasonAdapter bound to the reason list that a LimitUserEditDialog holds behind a
 * Lazy. Reading that list through getValue creates it on first use, and a new adapter is built
 * each time invoke runs.
 */
package app.roomdialog;

import club.dratenia.mgvoice.m_room.room.super_admin.BanReasonAdapter;
import club.dratenia.mgvoice.m_room.room.super_admin.LimitUserEditDialog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class BanReasonAdapterSupplier implements Function0 {
    public final LimitUserEditDialog dialog;

    public BanReasonAdapterSupplier(LimitUserEditDialog limitUserEditDialog) {
        this.dialog = limitUserEditDialog;
    }

    @Override
    public final Object invoke() {
        LimitUserEditDialog limitUserEditDialog = this.dialog;
        return new BanReasonAdapter((ArrayList) ((Lazy) limitUserEditDialog.reasonItems).getValue());
    }
}
