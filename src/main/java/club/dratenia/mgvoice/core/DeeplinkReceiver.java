/*
 * Handles deeplinks delivered by the analytics SDK on startup, saves invite data from the link and
 * routes to the link's target screen. CoreAppInit passes the shared instance as the SDK's deeplink
 * callback.
 */
package club.dratenia.mgvoice.core;

import android.net.Uri;

import com.blankj.utilcode.util.SPUtils;
import com.growingio.android.sdk.deeplink.DeeplinkCallback;

import app.lib.core.base.DeepLinkHolder;

import java.util.Map;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeeplinkReceiver implements DeeplinkCallback {

    public static final DeeplinkReceiver instance = new DeeplinkReceiver();

    // Stores the inviter and room of a shared link, then opens the link.
    @Override
    public final void onReceive(Map<String, String> map, int errorCode, long elapsedTime) {
        String deepLink = map.get("deeplink");
        // Only error code 0 with a deeplink entry that is not blank is handled; anything
        // else is ignored.
        if (errorCode == 0 && (null != deepLink ? !StringsKt.isBlank((CharSequence) deepLink) : false)) {
            Uri targetUri = Uri.parse(deepLink);
            // Links whose path is exactly "/adjust/activity" skip the bookkeeping below but are
            // still routed at the end.
            if (!Intrinsics.areEqual((Object) targetUri.getPath(), (Object) "/adjust/activity")) {
                String shareId = targetUri.getQueryParameter("share_uid");
                String roomId = targetUri.getQueryParameter("room_id");
                // The URI is kept as pending before routing, so other code can read it even if
                // navigation fails.
                DeepLinkHolder.pendingUri = targetUri;
                if ((shareId != null) && !StringsKt.isBlank((CharSequence) shareId)) {
                    SPUtils.getInstance("__user__").put("key_user_inviter_uid", shareId);
                    // The room id is saved only together with a non-blank inviter, e.g.
                    // "?share_uid=42&room_id=7" stores both, while "?room_id=7" alone stores
                    // neither.
                    if ((roomId != null) && !StringsKt.isBlank((CharSequence) roomId)) {
                        SPUtils.getInstance("__user__").put("key_user_share_room_id", roomId);
                    }
                }
            }
            // ARouter resolves the full URI, path and query, to a registered route.
            ARouter.getInstance().build(targetUri).navigation();
        }
    }
}
