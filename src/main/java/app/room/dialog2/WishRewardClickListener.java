/*
 * Click handler that opens a WishRewardDialog listing the pay-back rewards from the make-wish
 * dialog's loaded config. It passes the make-wish dialog's rewardChangeListener on as the reward
 * callback. Nothing opens when the config or its reward list is null.
 */
package app.room.dialog2;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.core.model.WishConfigBean;
import club.dratenia.mgvoice.core.model.WishRewardBean;
import club.dratenia.mgvoice.m_room.room.dialog.MakeWishDialog;
import club.dratenia.mgvoice.m_room.room.dialog.WishRewardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the wish reward overview dialog.
 */
public final class WishRewardClickListener implements View.OnClickListener {
    public final MakeWishDialog dialog;

    public WishRewardClickListener(MakeWishDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        WishConfigBean config = dialog.wishConfig;
        List<WishRewardBean> rewards = config != null ? config.getPay_back() : null;
        if (rewards != null) {
            WishRewardDialog rewardDialog = new WishRewardDialog();
            rewardDialog.setArguments(new Bundle());
            // The rewards are copied into a new ArrayList, so the reward dialog holds its own list
            // rather than the config's.
            ArrayList<WishRewardBean> rewardList = new ArrayList<>();
            rewardList.addAll(rewards);
            rewardDialog.rewards = rewardList;
            rewardDialog.rewardCallback = dialog.rewardChangeListener;
            rewardDialog.show(dialog.getActivity());
        }
    }
}
