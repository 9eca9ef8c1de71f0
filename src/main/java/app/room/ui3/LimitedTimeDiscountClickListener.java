/*
 * Forwards a click to LimitedTimeDiscountView.Companion.onRechargeNowClick with the stored context
 * and discount view, so the recharge handling stays in the view's companion.
 */
package app.room.ui3;

import android.content.Context;
import android.view.View;

import club.dratenia.mgvoice.core.widget.recharge.LimitedTimeDiscountView;

public final class LimitedTimeDiscountClickListener implements View.OnClickListener {
    public final Context context;
    public final LimitedTimeDiscountView discountView;

    public LimitedTimeDiscountClickListener(Context context, LimitedTimeDiscountView limitedTimeDiscountView) {
        this.context = context;
        this.discountView = limitedTimeDiscountView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LimitedTimeDiscountView.Companion.onRechargeNowClick(this.context, this.discountView);
    }
}
