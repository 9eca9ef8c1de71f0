/*
 * Handles a tap on a ban-reason row in BanUserDialog as a single-choice selection. The previously
 * chosen reason is unmarked, the tapped one is stored and marked, the list is redrawn, and the
 * dialog then re-checks whether confirming is allowed.
 */
package app.roomdialog;

import android.view.View;

import club.dratenia.mgvoice.core.model.SelectedBean;
import club.dratenia.mgvoice.m_room.model.BanRoomText;
import club.dratenia.mgvoice.m_room.room.super_admin.BanReasonAdapter;
import club.dratenia.mgvoice.m_room.room.super_admin.BanUserDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import kotlin.Lazy;

public final class BanReasonItemClickListener
implements BaseQuickAdapter.OnItemClickListener {
    public final BanUserDialog dialog;

    public BanReasonItemClickListener(BanUserDialog banUserDialog) {
        this.dialog = banUserDialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        SelectedBean selectedBean;
        BanUserDialog banUserDialog = this.dialog;
        SelectedBean<BanRoomText> selectedBean2 = banUserDialog.selectedReason;
        // selectedReason is null before the first tap, so there is nothing to clear then.
        if (selectedBean2 != null) {
            selectedBean2.setSelected(false);
        }
        banUserDialog.selectedReason = selectedBean = (SelectedBean) ((ArrayList) banUserDialog.getReasonOptions()).get(n);
        if (selectedBean != null) {
            selectedBean.setSelected(true);
        }
        ((BanReasonAdapter) banUserDialog.getReasonAdapter()).notifyDataSetChanged();
        // Runs last so that the confirm check sees the newly stored selection.
        banUserDialog.updateConfirmState();
    }
}
