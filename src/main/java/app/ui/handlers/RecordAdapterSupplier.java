/*
 * Builds a new, empty CP record adapter with the record item layout each time it is invoked.
 */
package app.ui.handlers;

import club.dratenia.mgvoice.m_userhome.cp.dialog.CpRecordDialog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class RecordAdapterSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new CpRecordDialog.RecordAdapter(
                club.dratenia.mgvoice.R.layout.cp_record_item,
                new ArrayList());
    }
}
