/*
 * Makes reason rows in LimitUserEditDialog single-choice. A tap unmarks the old selectedReason,
 * stores and marks the entry at the tapped position, and then lets the dialog refresh through
 * refreshSelection.
 */
package app.roomdialog;

import android.view.View;

import club.dratenia.mgvoice.core.model.SelectedBean;
import club.dratenia.mgvoice.m_room.model.BanRoomText;
import club.dratenia.mgvoice.m_room.room.super_admin.LimitUserEditDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import kotlin.Lazy;

public final class LimitUserItemClickListener
implements BaseQuickAdapter.OnItemClickListener {
    public final LimitUserEditDialog dialog;

    public LimitUserItemClickListener(LimitUserEditDialog limitUserEditDialog) {
        this.dialog = limitUserEditDialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        SelectedBean<BanRoomText> selectedBean;
        SelectedBean selectedBean2;
        LimitUserEditDialog limitUserEditDialog = this.dialog;
        selectedBean = limitUserEditDialog.selectedReason;
        if (selectedBean != null) {
            selectedBean.setSelected(false);
        }
        // Reads reasonItems through Lazy.getValue, the same source BanReasonAdapterSupplier builds
        // its adapter from, so position n indexes the rows as they are shown.
        limitUserEditDialog.selectedReason = selectedBean2 = (SelectedBean) ((ArrayList) ((Lazy) limitUserEditDialog.reasonItems).getValue()).get(n);
        if (selectedBean2 != null) {
            selectedBean2.setSelected(true);
        }
        limitUserEditDialog.refreshSelection();
    }
}
