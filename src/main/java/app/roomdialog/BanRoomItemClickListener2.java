/*
 * Keeps at most one ban reason selected in the ban-room dialog. On a tap it clears the previous
 * selection, selects the item at the tapped position and refreshes the confirm button.
 */
package app.roomdialog;

import android.view.View;

import club.dratenia.mgvoice.core.model.SelectedBean;
import club.dratenia.mgvoice.m_room.model.BanRoomText;
import club.dratenia.mgvoice.m_room.room.super_admin.BanRoomDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import kotlin.Lazy;

public final class BanRoomItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final BanRoomDialog dialog;

    public BanRoomItemClickListener2(BanRoomDialog banRoomDialog) {
        this.dialog = banRoomDialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i10) {
        BanRoomDialog banRoomDialog = dialog;
        SelectedBean<BanRoomText> selectedBean = banRoomDialog.selectedReason;
        if (selectedBean != null) {
            selectedBean.setSelected(false);
        }
        // The position indexes the dialog's lazy reason list, which must match the list the
        // adapter shows; an out-of-range position throws. Example: tapping 2 after 0 leaves only
        // item 2 selected.
        SelectedBean<BanRoomText> selectedBean2 = (SelectedBean) ((ArrayList) ((Lazy) banRoomDialog.reasonList).getValue()).get(i10);
        banRoomDialog.selectedReason = selectedBean2;
        if (selectedBean2 != null) {
            selectedBean2.setSelected(true);
        }
        banRoomDialog.refreshConfirmButton();
    }
}
