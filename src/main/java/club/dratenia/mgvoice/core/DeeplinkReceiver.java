package club.dratenia.mgvoice.core;

import android.net.Uri;

import com.blankj.utilcode.util.SPUtils;
import com.growingio.android.sdk.deeplink.DeeplinkCallback;

import app.lib.core.base.DeepLinkHolder;

import java.util.Map;

import o0.b.a.a.c.a;

import s0.q.c.j;
import s0.v.h;

public final class DeeplinkReceiver implements DeeplinkCallback {

    public static final DeeplinkReceiver instance = new DeeplinkReceiver();

    // Stores the inviter and room of a shared link, then opens the link.
    @Override
    public final void onReceive(Map<String, String> map, int errorCode, long elapsedTime) {
        String deepLink = map.get("deeplink");
        // Only error code 0 with a deeplink entry that passes the h.b check is handled; anything
        // else is ignored.
        if (errorCode == 0 && (null != deepLink ? !h.b((CharSequence) deepLink) : false)) {
            Uri targetUri = Uri.parse(deepLink);
            // Links with path /adjust/activity skip storing the pending URI, inviter and room, but
            // are still opened below.
            if (!j.a((Object) targetUri.getPath(), (Object) "/adjust/activity")) {
                String shareId = targetUri.getQueryParameter("share_uid");
                String roomId = targetUri.getQueryParameter("room_id");
                DeepLinkHolder.pendingUri = targetUri;
                if ((shareId != null) && !h.b((CharSequence) shareId)) {
                    SPUtils.getInstance("__user__").put("key_user_inviter_uid", shareId);
                    // A room id is stored only together with an inviter id.
                    if ((roomId != null) && !h.b((CharSequence) roomId)) {
                        SPUtils.getInstance("__user__").put("key_user_share_room_id", roomId);
                    }
                }
            }
            a.a().a(targetUri).navigation();
        }
    }
}
