/*
 * Runnable chosen by type. Type 0 triggers the pay button of a NewRechargeDiscountDialog's
 * recharge view as if it had been tapped. Any other type shows the soft keyboard for a
 * PhoneLoginRegisterActivity's phone field.
 */
package app.chat.helper;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import club.dratenia.mgvoice.core.databinding.NewRechargeDiscountLayoutBinding;
import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog;
import club.dratenia.mgvoice.core.widget.NewRechargeDiscountView;
import club.dratenia.mgvoice.m_login.PhoneLoginRegisterActivity;

//充值弹窗自动充值
public final class RechargeOrLoginRunnable implements Runnable {
    public final int type;
    public final Object target;

    public RechargeOrLoginRunnable(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                final NewRechargeDiscountDialog newRechargeDiscountDialog = (NewRechargeDiscountDialog) this.target;
                // Each step is checked: if the dialog is no longer added, or the view, binding or
                // button is missing, the run does nothing.
                if (newRechargeDiscountDialog.isAdded()) {
                    NewRechargeDiscountView newRechargeDiscountView = newRechargeDiscountDialog.getRechargeView();
                    if (newRechargeDiscountView != null) {
                        NewRechargeDiscountLayoutBinding binding = newRechargeDiscountView.getBinding();
                        if (binding != null) {
                            View view = binding.payBtn;
                            if (view != null) {
                                // performClick runs the button's click listener just as a tap
                                // would, so no separate pay call is needed here.
                                view.performClick();
                            }
                        }
                    }
                }
                return;
            default:
                KeyboardUtils.showSoftInput(((PhoneLoginRegisterActivity) this.target).phoneEdit);
                return;
        }
    }
}
