/*
 * Click handler with two modes, chosen by type. For 0 it opens the user profile dialog for a medal
 * gift description's id over the topmost activity. Any other value dismisses a RoomPKWaitDialog,
 * allowing state loss.
 */
package app.chat.helper;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.core.arouter.provider.userhome.IUserHomeProvider;
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager;
import club.dratenia.mgvoice.core.model.RspMedalGiftDesc;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKWaitDialog;

public final class MedalClickListener implements View.OnClickListener {
	public final int type;
	public final Object owner;

	public MedalClickListener(Object owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (this.type) {
			case 0: {
				final RspMedalGiftDesc RspMedalGiftDesc = (RspMedalGiftDesc) this.owner;
				RspMedalGiftDesc rspMedalGiftDesc = RspMedalGiftDesc;
				Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
				// The profile dialog needs a FragmentActivity, so if the top activity is missing
				// or of another kind, the click does nothing.
				if (activity != null && (activity instanceof FragmentActivity)) {
					FragmentActivity localActivity = (FragmentActivity) activity;
					int id = rspMedalGiftDesc.getId();
					IUserHomeProvider userHomeProvider = UserHomeManager.userHomeProvider;
					// When no user home provider is set, nothing is shown.
					if (userHomeProvider != null) {
						userHomeProvider.showUserDialogFragment(localActivity, id);
					}
				}
				break;
			}
			default:
				((RoomPKWaitDialog) this.owner).dismissAllowingStateLoss();
				break;
		}
	}
}
