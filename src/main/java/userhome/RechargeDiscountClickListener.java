/*
 * Opens a NewRechargeDiscountDialog whose from argument is mePage, using the clicked view's
 * context as the hosting activity.
 */
package userhome;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog;

public final class RechargeDiscountClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        FragmentActivity activity;
        // Only a FragmentActivity can host the dialog; for any other context, such as a wrapper,
        // the click does nothing.
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            NewRechargeDiscountDialog dialog = new NewRechargeDiscountDialog();
            Bundle bundle = new Bundle();
            bundle.putString("from", "mePage");
            // Arguments are set before show, so they are in place when the dialog starts.
            dialog.setArguments(bundle);
            dialog.show(activity);
        }
    }
}
