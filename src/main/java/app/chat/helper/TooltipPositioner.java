/*
 * Positions a tooltip text view just above a discount gift view, in the coordinates of the
 * all-discount view's parent. It reads global visible rectangles and the tooltip's measured
 * height, so it gives useful results only after layout. The y offset subtracts the parent's top to
 * turn global coordinates into parent-relative ones.
 */
package app.chat.helper;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AllDiscountGiftView;
import club.dratenia.mgvoice.core.widget.DiscountGiftView;

import app.chat.view.UiUtilsKt;

public final class TooltipPositioner implements Runnable {
	public final DiscountGiftView discountView;
	public final AllDiscountGiftView allDiscountView;
	public final TextView tooltipView;

	public TooltipPositioner(DiscountGiftView discountView, AllDiscountGiftView allDiscountView, TextView tooltipView) {
		this.discountView = discountView;
		this.allDiscountView = allDiscountView;
		this.tooltipView = tooltipView;
	}

	@Override
	public final void run() {
		DiscountGiftView discountView = this.discountView;
		AllDiscountGiftView allDiscountView = this.allDiscountView;
		TextView tooltipView = this.tooltipView;
		AllDiscountGiftView this_with = allDiscountView;
		TextView tvGiftBriefDesc2 = (TextView) tooltipView;
		Rect discountViewPosition = new Rect();
		discountView.getGlobalVisibleRect(discountViewPosition);
		Rect allDiscountViewPosition = new Rect();
		ViewParent parent = this_with.getParent();
		// If the parent is not a ViewGroup, its rect stays all zeros, so y is then measured from
		// the global top.
		ViewGroup viewGroup = (ViewGroup) (parent instanceof ViewGroup ? parent : null);
		if (viewGroup != null) {
			ViewGroup viewGroup2 = viewGroup;
			viewGroup2.getGlobalVisibleRect(allDiscountViewPosition);
		}
		TextView tvDesc4 = tvGiftBriefDesc2;
		TextView cutView3 = tvDesc4;
		cutView3.setX(((float) discountViewPosition.left) + this_with.getResources().getDimension(R.dimen.qb_px_30));
		// In right-to-left layouts, x is recomputed to sit left of the discount view's left edge
		// instead of right of it.
		if (UiUtilsKt.isRtl(this_with.getContext())) {
			cutView3.setX(((float) discountViewPosition.left) - this_with.getResources().getDimension(R.dimen.qb_px_14));
		}
		// For example, a discount top of 500, an offset of 15, a tooltip height of 40 and a parent
		// top of 100 give y = 500 + 15 - 40 - 100 = 375.
		cutView3.setY(((float) discountViewPosition.top) + this_with.getResources().getDimension(R.dimen.qb_px_15) - ((float) tvDesc4.getMeasuredHeight()) - ((float) allDiscountViewPosition.top));
	}
}
