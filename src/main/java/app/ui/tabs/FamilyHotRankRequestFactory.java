/*
 * Builds the paged loader for a hot-rank fragment. The loader is bound to the fragment, its base
 * URL and FamilyRankInfo as the item type.
 */
package app.ui.tabs;

import club.dratenia.mgvoice.family.model.FamilyRankInfo;
import club.dratenia.mgvoice.family.rank.FamilyHotRankFragment;

import app.paging.PagedDataLoader;

import kotlin.jvm.functions.Function0;

/**
 * 家族热门榜单加载器
 */
public final class FamilyHotRankRequestFactory implements Function0<PagedDataLoader<FamilyRankInfo>> {
	@Override public PagedDataLoader<FamilyRankInfo> invoke() {
		PagedDataLoader<FamilyRankInfo> loader = new PagedDataLoader<>(fragment, fragment.getBaseUrl(), FamilyRankInfo.class);
		// Each page holds 50 entries, set on the loader's params before it is handed back.
		loader.params.pageSize = 50;
		return loader;
	}

	public final FamilyHotRankFragment fragment;

	public FamilyHotRankRequestFactory(FamilyHotRankFragment f) {
		fragment = f;
	}
}
