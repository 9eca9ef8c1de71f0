/*
 * Creates an empty FamilyRankAdapter whose item types are chosen by FamilyRankDelegate, with type
 * 1 drawn from family_rank_list_item_layout.
 */
package app.ui.tabs;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.family.model.FamilyRankInfo;
import club.dratenia.mgvoice.family.rank.FamilyRankAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class FamilyRankAdapterFactory implements Function0<FamilyRankAdapter> {

	@Override public FamilyRankAdapter invoke() {
		FamilyRankAdapter adapter = new FamilyRankAdapter(new ArrayList<>());
		// The delegate must be set first, because the registration below reaches it through
		// getMultiTypeDelegate().
		adapter.setMultiTypeDelegate(new FamilyRankDelegate());
		adapter.getMultiTypeDelegate().registerItemType(1, R.layout.family_rank_list_item_layout);
		return adapter;
	}
}
