/*
 * Click listener whose type picks the action. Type 0 treats the target as a
 * NewRechargeDiscountDialog and posts a DismissDialogRunnable for it through EventBus. Any other
 * type treats the target as a PhoneLoginRegisterActivity and clears its phone field.
 */
package app.chat.helper;

import android.view.View;

import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog;
import club.dratenia.mgvoice.m_login.PhoneLoginRegisterActivity;

import app.image.EventBus;

public final class ClearOrDismissClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Typed as Object and cast per branch, so a target of the wrong class for its type throws
     * ClassCastException on click.
     */
    public final Object target;

    public ClearOrDismissClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch(this.type) {
            case 0:
                NewRechargeDiscountDialog dialog = (NewRechargeDiscountDialog)this.target;
                EventBus.post(new DismissDialogRunnable(dialog));
                break;
            default:
                ((PhoneLoginRegisterActivity)this.target).phoneEdit.setText((CharSequence)"");
        }
    }
}
