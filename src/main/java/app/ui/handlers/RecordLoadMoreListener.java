/*
 * When the adapter asks for more items, calls the record dialog's score loader with false. The
 * list then receives the next results.
 */
package app.ui.handlers;

import club.dratenia.mgvoice.m_userhome.cp.dialog.CpRecordDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RecordLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final CpRecordDialog dialog;

    public RecordLoadMoreListener(CpRecordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLoadMoreRequested() {
        dialog.getScoreLoader().load(false);
    }
}
