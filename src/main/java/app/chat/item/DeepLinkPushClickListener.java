/*
 * Opens a push message's deep link when it is tapped. First it records a "torririx_imPushClick"
 * stat event keyed by the push id, if there is one. It then routes the link's URI through ARouter
 * using the owning provider's context, and finally reports a button click under the "push" tab id.
 */
package app.chat.item;

import android.net.Uri;
import android.view.View;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_message.message.IMDeepLinkBean;

import app.common.MapUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import app.net.TraceReporter;

import java.util.HashMap;

public final class DeepLinkPushClickListener implements View.OnClickListener {

    public final IMDeepLinkBean deepLink;
    public final BaseMessageProvider provider;
    public final String pushId;

    public DeepLinkPushClickListener(final BaseMessageProvider provider
            , final String pushId
            , final IMDeepLinkBean deepLink) {
        this.deepLink = deepLink;
        this.provider = provider;
        this.pushId = pushId;
    }

    @Override
    public void onClick(View v) {
        String pushId = this.pushId;
        // The stat event is skipped when there is no push id, but navigation still happens.
        if (pushId != null) {
            SalamStatManager instance = SalamStatManager.getInstance();
            HashMap map = MapUtils.createMap("pushId_var", pushId);
            instance.statEvent("torririx_imPushClick", map);
        }
        ARouter.getInstance();
        // getDeepLink() is passed straight to Uri.parse, so the bean must hold a link string.
        Uri uri = Uri.parse(this.deepLink.getDeepLink());
        ARouter.getInstance().build(uri)
                .navigation(this.provider.mContext);
        TraceReporter.reportButtonClick(TraceReporter.tabIds.get("push"));
    }
}
