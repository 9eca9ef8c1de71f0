/*
 * Click handler for the daily task entrance on the original sign view: when the config has a
 * non-blank sign route path, it logs a daily-task click stat event and navigates through ARouter
 * to the daily task page for the "signBeanTask" entry.
 */
package app.sign2;

import android.net.Uri;
import android.view.View;

import app.common.MapUtils;
import app.navigation.DailyTaskUrls;
import com.alibaba.android.arouter.launcher.ARouter;

import club.dratenia.mgvoice.core.model.SignConfig;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.dialog.sign.OririginSignView;

import kotlin.text.StringsKt;

public final class SignTaskClickListener implements View.OnClickListener {

    public final SignConfig config;
    public final OririginSignView originSignView;

    public SignTaskClickListener(
            SignConfig config,
            OririginSignView originSignView) {
        this.config = config;
        this.originSignView = originSignView;
    }

    @Override
    public final void onClick(View view) {
        // The configured path only decides whether anything happens; the destination Uri comes
        // from DailyTaskUrls.buildDailyTaskUrl, not from this path, and a blank path such as "  "
        // makes the click do nothing.
        if (!StringsKt.isBlank(this.config.getSignARouterPath())) {
            SalamStatManager.getInstance().statEvent(
                    "torririx_clickDailyTaskEntrance",
                    MapUtils.createMap(
                            "torririx_enterWay_var",
                            "signBeanTask"));
            ARouter.getInstance()
                    .build(Uri.parse(DailyTaskUrls.buildDailyTaskUrl("signBeanTask")))
                    .navigation(this.originSignView.getContext());
        }
    }
}
