/*
 * Observes a Long LiveData and copies each value into the recharge view's FirstRechargeTimerView.
 * If the binding or the timer view is missing, the value is dropped.
 */
package app.chat.helper;

import club.dratenia.mgvoice.core.databinding.NewRechargeDiscountLayoutBinding;
import club.dratenia.mgvoice.core.widget.NewRechargeDiscountView;
import club.dratenia.mgvoice.core.widget.recharge.FirstRechargeTimerView;

public final class RechargeTimerObserver implements androidx.lifecycle.Observer<Long> {
    public final NewRechargeDiscountView view;

    public RechargeTimerObserver(NewRechargeDiscountView newRechargeDiscountView) {
        this.view = newRechargeDiscountView;
    }

    @Override
    public final void onChanged(Long value) {
        // Auto-unboxing means that a null value posted to the LiveData throws NullPointerException
        // here.
        long longValue = value;
        NewRechargeDiscountLayoutBinding binding = this.view.getBinding();
        if (binding != null) {
            FirstRechargeTimerView firstRechargeTimerView = binding.timerView;
            if (firstRechargeTimerView != null) {
                firstRechargeTimerView.setTime(longValue);
            }
        }
    }
}
