/*
 * Serves two unrelated owners. As a load-more listener it asks a FamilyHotRankFragment's paged
 * loader for more data. As a wheel picker listener it stores the chosen OvoPrice on an
 * OvoSettingsActivity and starts a settings update. The role in use fixes what owner must be, or
 * the cast fails.
 */
package app.ui.tabs;

import app.common.resource.WheelPickerDialog;
import app.paging.PagedDataLoader;
import app.ui.actions2.OvoSettingsUpdater;
import app.ui.actions2.PriceDetailUpdater;

import club.dratenia.mgvoice.family.rank.FamilyHotRankFragment;
import club.dratenia.mgvoice.ovo.call.model.OvoPrice;
import club.dratenia.mgvoice.ovo.call.ui.OvoSettingsActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 设置价格 (Settings)
 * 加载更多
 * (FamilyRank)
 */
public final class PriceAndLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener, WheelPickerDialog.OnSelectListener {
	@Override public void onLoadMoreRequested() {
		((PagedDataLoader) ((FamilyHotRankFragment) owner).getRefreshPresenter()).load(false);
	}

	@Override public void onSelect(WheelPickerDialog.Selectable wheelPickerItem) {
		OvoSettingsActivity activity = (OvoSettingsActivity) owner;

		OvoPrice price = (OvoPrice) wheelPickerItem;
		activity.pendingPrice = price.getPrice();
		PriceDetailUpdater listener = new PriceDetailUpdater(activity, price);

		// The update starts only when both the current and the pending price are set. A null
		// selectedPrice skips it, while pendingPrice still keeps the new choice.
		if (activity.selectedPrice != null && activity.pendingPrice != null) {
			int price1 = activity.selectedPrice;
			int price2 = activity.pendingPrice;
			// Both prices are unboxed into locals before the lambda captures them. The work waits
			// until the activity's lifecycle is at least CREATED.
			androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated((scope, continuation) -> new OvoSettingsUpdater(listener, price1, price2).update(continuation));
		}

	}

	public final Object owner;

	public PriceAndLoadMoreListener(Object owner) {
		this.owner = owner;
	}
}
