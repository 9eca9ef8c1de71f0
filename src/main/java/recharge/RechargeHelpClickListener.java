/*
 * Opens the in-app web page at /home/web, with the recharge help URL built from the API host as
 * its url argument.
 */
package recharge;

import android.view.View;

import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeView;

import app.net.ApiHostProvider;

import app.about.handlers.RouteHelper;

public final class RechargeHelpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        RouteHelper.buildPostcard("/home/web")
                .withString("url", ApiHostProvider.buildUrl("/templates/help/recharge"))
                .navigation();
    }

}
