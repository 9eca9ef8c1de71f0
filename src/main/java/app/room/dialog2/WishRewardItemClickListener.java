/*
 * Item-click handler that keeps at most one reward checked in the wish reward dialog. The dialog's
 * selectedReward field is shared state that records which bean holds the check flag.
 */
package app.room.dialog2;

import android.view.View;

import club.dratenia.mgvoice.core.model.WishRewardBean;
import club.dratenia.mgvoice.m_room.room.dialog.WishRewardDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class WishRewardItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final WishRewardDialog dialog;

    public WishRewardItemClickListener(WishRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        WishRewardDialog wishRewardDialog = this.dialog;
        WishRewardBean wishRewardBean = wishRewardDialog.selectedReward;
        if (wishRewardBean != null) {
            // The previous pick is cleared first. For example, if row 0 was checked and row 2 is
            // tapped, row 0 turns false and row 2 then turns true.
            wishRewardBean.setLocal_is_check(false);
        }
        wishRewardDialog.selectedReward = (WishRewardBean) wishRewardDialog.getRewardAdapter().getData().get(i);
        WishRewardBean wishRewardBean2 = wishRewardDialog.selectedReward;
        if (wishRewardBean2 != null) {
            wishRewardBean2.setLocal_is_check(true);
        }
        // Every row is redrawn because both the old and the new row changed.
        wishRewardDialog.getRewardAdapter().notifyDataSetChanged();
    }
}
