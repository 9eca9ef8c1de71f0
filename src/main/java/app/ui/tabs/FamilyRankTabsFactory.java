/*
 * Builds the list of two rank tab fragments in a fixed order: first a FamilyRankWithTimeFragment,
 * then a FamilyNewestRankFragment whose "baseUrl" argument is "/family/rank/new".
 */
package app.ui.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.family.rank.FamilyNewestRankFragment;
import club.dratenia.mgvoice.family.rank.FamilyRankWithTimeFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FamilyRankTabsFactory implements Function0 {
	@Override public Object invoke() {
		List<Fragment> tabs = new ArrayList<>();

		// The first tab gets an empty Bundle, so any argument lookup on it finds nothing.
		Bundle bd01 = new Bundle();
		Fragment f01 = new FamilyRankWithTimeFragment();
		f01.setArguments(bd01);
		tabs.add(f01);

		Bundle bd02 = new Bundle();
		bd02.putString("baseUrl", "/family/rank/new");
		Fragment f02 = new FamilyNewestRankFragment();
		f02.setArguments(bd02);
		tabs.add(f02);

		return tabs;
	}
}
