/*
 * When type is 0, opens the lucky gift rule dialog for the gift shown by a LuckyGiftBannerView.
 * Any other type makes the click do nothing.
 */
package app.chat.helper;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.core.widget.LuckyGiftBannerView;
import club.dratenia.mgvoice.gift.panel.LuckyGiftRuleDialogFragment;

import app.common.fragment.FragmentUtils;

public final class GiftRuleClickListener implements View.OnClickListener {
	public final int type;
	public final Object owner;

	public GiftRuleClickListener(Object owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (this.type) {
			case 0: {
				final LuckyGiftBannerView LuckyGiftBannerView = (LuckyGiftBannerView) this.owner;
				LuckyGiftBannerView luckyGiftBannerView = LuckyGiftBannerView;
				String gid = LuckyGiftBannerView.getGiftId();
				LuckyGiftRuleDialogFragment luckyGiftRuleDialogFragment = new LuckyGiftRuleDialogFragment();
				Bundle bundle = new Bundle();
				// The gift id goes into the fragment arguments under gift_id, which a fragment
				// keeps when it is recreated.
				bundle.putString("gift_id", gid);
				luckyGiftRuleDialogFragment.setArguments(bundle);
				// The dialog is shown on the activity that FragmentUtils finds for the banner
				// view.
				luckyGiftRuleDialogFragment.show(FragmentUtils.findActivity(luckyGiftBannerView));
				break;
			}
		}
	}
}
