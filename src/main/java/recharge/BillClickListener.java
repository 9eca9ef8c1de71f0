/*
 * Opens the bill page by route path whenever its view is clicked.
 */
package recharge;

import android.view.View;

import club.dratenia.mgvoice.m_userhome.recharge.RechargeActivity;

import app.about.handlers.RouteNavigator;

public final class BillClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        RouteNavigator.navigate("/me/bill");
    }

}
