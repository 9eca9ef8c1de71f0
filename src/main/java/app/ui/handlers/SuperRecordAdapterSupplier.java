/*
 * Creates a new super-record adapter with an empty list and the super-record item layout each time
 * it is invoked. The typed return means callers need no cast.
 */
package app.ui.handlers;

import club.dratenia.mgvoice.m_userhome.cp.dialog.CpSuperRecordDialog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class SuperRecordAdapterSupplier implements Function0<CpSuperRecordDialog.SuperRecordAdapter> {
    @Override
    public final CpSuperRecordDialog.SuperRecordAdapter invoke() {
        return new CpSuperRecordDialog.SuperRecordAdapter(
                club.dratenia.mgvoice.R.layout.cp_super_record_item,
                new ArrayList());
    }
}
