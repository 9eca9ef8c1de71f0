/*
 * Returns a mutable list of the two rank tab titles, read from string resources on each invoke:
 * the recommend title first, then the newest title.
 */
package app.ui.tabs;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.family.rank.FamilyRankAllFragment;

import kotlin.jvm.functions.Function0;

public final class FamilyRankTitlesFactory implements Function0 {
	@Override public Object invoke() {
		// Resources are read at call time, so the fragment must already be attached;
		// Fragment.getResources throws otherwise.
		Fragment fragment = this.fragment;
		return kotlin.collections.CollectionsKt.mutableListOf(new String[] {
				fragment.getResources().getString(R.string.title_tab_recommend),
				fragment.getResources().getString(R.string.family_newest)
		});
	}

	public final FamilyRankAllFragment fragment;

	public FamilyRankTitlesFactory(FamilyRankAllFragment f) {
		fragment = f;
	}
}
