/*
 * One Kotlin callback type serves three fragments, picked by kind. Kind 0 builds a pager adapter
 * over a FamilyRankAllFragment's rank tabs. Kind 1 reads the "tips" argument of a
 * RoomLockEnterPasswordDialog. Any other kind builds a SubscribeActivityAdapter for an
 * ActivityBaseListFragment. Each branch casts the stored fragment, so it must match its kind.
 */
package app.ui.tabs;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import app.common.FragmentListPagerAdapter;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog;
import club.dratenia.mgvoice.family.rank.FamilyRankAllFragment;
import club.dratenia.mgvoice.m_room.subscribe.ActivityBaseListFragment;
import club.dratenia.mgvoice.m_room.subscribe.ActivitySquareFragment;
import club.dratenia.mgvoice.m_room.subscribe.SubscribeActivityAdapter;

import activity.FullPartyTypeDelegate;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class FragmentSwitchProvider implements Function0 {
	@Override public Object invoke() {
		switch (kind) {
			case 0: {
				// The rank tabs list is cast to a raw ArrayList, so getRankTabs must hand back an
				// ArrayList at runtime.
				FamilyRankAllFragment rankFragment = (FamilyRankAllFragment) fragment;
				return new FragmentListPagerAdapter(rankFragment, (ArrayList) rankFragment.getRankTabs());
			}
			case 1: {
				BaseBundle args = ((RoomLockEnterPasswordDialog) fragment).getArguments();
				if (null != args) {
					String tips = args.getString("tips");
					if (null != tips) {
						return tips;
					}
				}
				// A missing Bundle or missing "tips" value gives an empty string, never null.
				return "";
			}
			default: {
				ActivityBaseListFragment activityFragment = (ActivityBaseListFragment) fragment;
				SubscribeActivityAdapter adapter = new SubscribeActivityAdapter(new ArrayList<>());
				adapter.setMultiTypeDelegate(new FullPartyTypeDelegate());
				// Items that FullPartyTypeDelegate assigns type 1 use the activity_list_item
				// layout.
				adapter.getMultiTypeDelegate().registerItemType(1, R.layout.activity_list_item);
				adapter.activityListener = activityFragment;
				// Square mode is on only when the fragment is an ActivitySquareFragment; other
				// list fragments get false.
				adapter.setSquareList(activityFragment instanceof ActivitySquareFragment);
				return adapter;
			}
		}
	}

	public final int kind;
	public final Fragment fragment;

	public FragmentSwitchProvider(Fragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}
}
