/*
 * Click handler for a rank entry inside a FamilyHotRankFragment. It opens "/family/home" with the
 * family's id and name. The "from" value is derived by RankRouteKtKt.routeToPage from the
 * fragment's base URL at click time.
 */
package app.ui.tabs;

import android.view.View;

import app.about.handlers.RouteHelper;

import club.dratenia.mgvoice.core.model.FullFamilyModel;
import club.dratenia.mgvoice.family.model.FamilyRankInfo;
import club.dratenia.mgvoice.family.rank.FamilyHotRankFragment;

/**
 * item点击跳转
 */
public final class FamilyRankInfoClickListener implements View.OnClickListener {
	@Override public void onClick(View v) {
		FullFamilyModel model = info.getFamilyInfo();
		// When the entry has no family model, the click does nothing.
		if (null != model) {
			RouteHelper
					.buildPostcard("/family/home")
					.withString("family_id", model.getId())
					.withString("family_name", model.getName())
					.withString("from", RankRouteKtKt.routeToPage(
							fragment.getBaseUrl()
					))
					.navigation();
		}
	}

	public final FamilyRankInfo info;
	public final FamilyHotRankFragment fragment;

	public FamilyRankInfoClickListener(FamilyRankInfo info, FamilyHotRankFragment f) {
		this.info = info;
		fragment = f;
	}
}
