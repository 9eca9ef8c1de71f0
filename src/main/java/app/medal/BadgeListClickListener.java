/*
 * Dispatches a click by type code: 0 opens the medal ranking list from a badge list activity, and
 * any other value dismisses a lucky gift rule dialog; the target must be of the class its branch
 * casts to.
 */
package app.medal;

import android.content.Intent;
import android.view.View;

import club.dratenia.mgvoice.gift.panel.LuckyGiftRuleDialogFragment;
import club.dratenia.mgvoice.m_userhome.badge.BadgeListActivity;
import club.dratenia.mgvoice.m_userhome.badge.MedalRankingListActivity;

public final class BadgeListClickListener implements View.OnClickListener {
    /**
     * Only 0 is handled on its own; all other values take the dismiss branch.
     */
    public final int type;
    public final Object target;

    public BadgeListClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BadgeListActivity activity = (BadgeListActivity) target;
                activity.startActivity(new Intent(activity, MedalRankingListActivity.class));
                return;
            default:
                ((LuckyGiftRuleDialogFragment) target).dismiss();
                return;
        }
    }
}
