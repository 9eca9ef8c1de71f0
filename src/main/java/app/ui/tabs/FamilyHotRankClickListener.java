/*
 * Click handler for one hot-rank entry. It opens the "/family/home" route for the entry's family
 * with its id and name. The "from" value is built by RankRouteKtKt.routeToPage from the fragment's
 * current base URL.
 */
package app.ui.tabs;

import android.view.View;

import app.about.handlers.RouteHelper;

import club.dratenia.mgvoice.core.model.FullFamilyModel;
import club.dratenia.mgvoice.family.model.FamilyRankInfo;
import club.dratenia.mgvoice.family.rank.FamilyHotRankFragment;

/**
 * 家族热门
 */
public final class FamilyHotRankClickListener implements View.OnClickListener {
	@Override public void onClick(View v) {
		FullFamilyModel model = info.getFamilyInfo();
		// An entry with no family model makes the click do nothing.
		if (null != model) {
			RouteHelper
					.buildPostcard("/family/home")
					.withString("family_id", model.getId())
					.withString("family_name", model.getName())
					.withString("from", RankRouteKtKt.routeToPage(
							this.fragment.getBaseUrl()
					))
					.navigation();
		}
	}

	public final FamilyRankInfo info;
	public final FamilyHotRankFragment fragment;

	public FamilyHotRankClickListener(FamilyRankInfo info, FamilyHotRankFragment f) {
		this.info = info;
		fragment = f;
	}
}
