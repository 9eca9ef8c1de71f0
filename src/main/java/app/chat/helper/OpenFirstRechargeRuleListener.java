/*
 * Opens the first-recharge rule page through the in-app web route, taking the page address from
 * the cached aggregated config.
 */
package app.chat.helper;

import android.view.View;

import club.dratenia.mgvoice.core.firstrecharge.FirstRechargeData;
import club.dratenia.mgvoice.core.model.AggrConfig;
import club.dratenia.mgvoice.core.model.AppContentHolder;

import com.alibaba.android.arouter.facade.Postcard;

import app.about.handlers.RouteHelper;

public final class OpenFirstRechargeRuleListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        String str;
        FirstRechargeData rechargeData;
        Postcard postcard = RouteHelper.buildPostcard("/home/web");
        AggrConfig config = AppContentHolder.INSTANCE.getAggrConfig();
        // Each assignment in the condition runs only if the link before it was non-null. A null
        // config, null recharge data or null rule all give an empty url, so navigation still
        // happens; for example, a config without first-recharge data opens with url "".
        if (config == null || (rechargeData = config.getFirstRechargeData()) == null
                || (str = rechargeData.getFirstRechargeRule()) == null) {
            str = "";
        }
        postcard.withString("url", str).navigation();
    }
}
