/*
 * Close handler for a LimitedTimeDiscountView that hides the view and stops its countdown.
 */
package app.room.ui3;

import android.os.CountDownTimer;
import android.view.View;

import club.dratenia.mgvoice.core.widget.recharge.LimitedTimeDiscountView;

import app.chat.view.UiUtilsKt;

public final class TimerCancelClickListener implements View.OnClickListener {
    public final LimitedTimeDiscountView view;

    public TimerCancelClickListener(LimitedTimeDiscountView limitedTimeDiscountView) {
        this.view = limitedTimeDiscountView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LimitedTimeDiscountView discountView = this.view;
        // The view is hidden first, and cancelling the timer afterwards stops any further tick or
        // finish callbacks.
        UiUtilsKt.setGone(discountView);
        // When the view holds no timer, only the hide happens.
        CountDownTimer countDownTimer = discountView.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
