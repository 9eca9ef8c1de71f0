/*
 * Click handler for an entry shown by FamilyRankAdapter. It opens "/family/home" with the family's
 * id and name. The "from" value is built by RankRouteKtKt.routeToPage from the adapter's source
 * tag.
 */
package app.ui.tabs;

import android.view.View;

import app.about.handlers.RouteHelper;

import club.dratenia.mgvoice.core.model.FullFamilyModel;
import club.dratenia.mgvoice.family.model.FamilyRankInfo;
import club.dratenia.mgvoice.family.rank.FamilyRankAdapter;

/**
 * 榜单点击item跳转
 */
public final class FamilyRankAdapterClickListener implements View.OnClickListener {
	@Override public void onClick(View v) {
		FullFamilyModel familyInfo = info.getFamilyInfo();
		// Entries that carry no family model are ignored.
		if (null != familyInfo) {
			RouteHelper
					.buildPostcard("/family/home")
					.withString("family_id", familyInfo.getId())
					.withString("family_name", familyInfo.getName())
					.withString("from", RankRouteKtKt.routeToPage(adapter.getSourceTag()))
					.navigation();
		}
	}

	public final FamilyRankInfo info;
	public final FamilyRankAdapter adapter;

	public FamilyRankAdapterClickListener(FamilyRankInfo info, FamilyRankAdapter a) {
		this.info = info;
		this.adapter = a;
	}
}
