/*
 * Opens a deep link on click, by type. Type 0 opens a CP rank entry's link and then closes its
 * dialog. Any other value logs a stat event and then opens a guide video's link. Both paths build
 * an ARouter postcard from a Uri.
 */
package app.ui.handlers;

import android.net.Uri;
import android.view.View;

import club.dratenia.mgvoice.core.model.nordanix.GuideVideo;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpSuperRecordDialog;
import club.dratenia.mgvoice.m_userhome.model.CpSuperRankInfo;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import com.alibaba.android.arouter.launcher.ARouter;
import app.common.UiExtKt;

import java.util.HashMap;

public final class DeepLinkClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DeepLinkClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                CpSuperRecordDialog cpSuperRecordDialog = (CpSuperRecordDialog) target;
                CpSuperRankInfo cpSuperRankInfo = cpSuperRecordDialog.getRankInfo();
                // A missing rank info and a missing link both become an empty string, so one
                // length check covers both cases.
                String deepLink = cpSuperRankInfo != null ? cpSuperRankInfo.getDeepLink() : null;
                if (deepLink == null) {
                    deepLink = "";
                }
                // With an empty link nothing is opened and the dialog stays open.
                if (deepLink.length() != 0) {
                    ARouter navigator = ARouter.getInstance();
                    Uri uri = Uri.parse(deepLink);
                    // getClass only null-checks the router. Navigation goes through a second
                    // getInstance call.
                    navigator.getClass();
                    ARouter.getInstance().build(uri).navigation();
                    // The dialog is closed only after navigation has been started.
                    cpSuperRecordDialog.dismissAllowingStateLoss();
                    break;
                }
                break;
            default:
                GuideVideo guideVideo = (GuideVideo) target;
                // A one-entry map that names the operation for the stat event.
                HashMap data = MapsKt.hashMapOf(new Pair<>("torririx_operateType_var", "videoCourse"));
                // The event is logged before the link is converted, so it is recorded even when
                // routing fails.
                SalamStatManager.getInstance().statEvent("torririx_clickHomePageFloat", data);
                // Any exception from converting or routing the URL is printed and dropped, so the
                // click then has no visible effect.
                try {
                    ARouter navigator = ARouter.getInstance();
                    Uri videoUri = UiExtKt.deepLink2Uri(guideVideo.getUrl());
                    navigator.getClass();
                    ARouter.getInstance().build(videoUri).navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
