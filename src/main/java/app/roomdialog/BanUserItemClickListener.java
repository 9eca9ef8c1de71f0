/*
 * Handles a tap on a ban-duration row in BanUserDialog the same way a reason tap is handled. The
 * previous selectedTime is unmarked, the option at the tapped position n is stored and marked, the
 * time list is redrawn, and the confirm state is re-evaluated.
 */
package app.roomdialog;

import android.view.View;

import club.dratenia.mgvoice.core.model.SelectedBean;
import club.dratenia.mgvoice.m_room.model.BanRoomText;
import club.dratenia.mgvoice.m_room.room.super_admin.BanUserAdapter;
import club.dratenia.mgvoice.m_room.room.super_admin.BanUserDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import kotlin.Lazy;

public final class BanUserItemClickListener
implements BaseQuickAdapter.OnItemClickListener {
    public final BanUserDialog dialog;

    public BanUserItemClickListener(BanUserDialog banUserDialog) {
        this.dialog = banUserDialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        SelectedBean selectedBean;
        BanUserDialog banUserDialog = this.dialog;
        SelectedBean<BanRoomText> selectedBean2 = banUserDialog.selectedTime;
        if (selectedBean2 != null) {
            selectedBean2.setSelected(false);
        }
        // Position n indexes getTimeOptions directly, so it has to follow the adapter's row order.
        // Clearing the old entry first keeps at most one duration marked.
        banUserDialog.selectedTime = selectedBean = (SelectedBean) ((ArrayList) banUserDialog.getTimeOptions()).get(n);
        if (selectedBean != null) {
            selectedBean.setSelected(true);
        }
        ((BanUserAdapter) banUserDialog.getTimeAdapter()).notifyDataSetChanged();
        banUserDialog.updateConfirmState();
    }
}
