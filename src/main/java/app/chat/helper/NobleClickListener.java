/*
 * Click handler chosen by type. Type 0 opens a GetNobleView's deeplink and records a stat event
 * for the nobility page. Any other type treats its two objects as a FullRoomBean and a
 * RoomPKContainer and opens that room through the router.
 */
package app.chat.helper;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.about.handlers.RouteHelper;
import app.chat.view.UiUtilsKt;
import app.common.MapUtils;
import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.core.model.PopNobleBean;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.core.widget.GetNobleView;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKContainer;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public final class NobleClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public NobleClickListener(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                GetNobleView getNobleView = (GetNobleView) first;
                Context context = (Context) second;
                PopNobleBean popNobleBean = getNobleView.getPopNobleBean();
                // Navigation and closing need both the bean and a non-null deeplink. A blank
                // deeplink skips navigation but still runs the close callback and hides the view.
                if (popNobleBean != null) {
                    String deeplink = popNobleBean.getDeeplink();
                    if (deeplink != null) {
                        if (!kotlin.text.StringsKt.isBlank(deeplink)) {
                            ARouter.getInstance().build(Uri.parse(deeplink)).navigation(context);
                        }
                        kotlin.jvm.functions.Function0<kotlin.Unit> closeCallback = getNobleView.closeCallback;
                        if (closeCallback != null) {
                            closeCallback.invoke();
                        }
                        UiUtilsKt.setGone(getNobleView);
                    }
                }
                // The stat event does not depend on the deeplink: it is sent whenever the bean has
                // a non-null form value, even if nothing was opened.
                PopNobleBean popNobleBean2 = getNobleView.getPopNobleBean();
                if (popNobleBean2 != null) {
                    String formForStat = popNobleBean2.getFormForStat();
                    if (formForStat != null) {
                        SalamStatManager instance = SalamStatManager.getInstance();
                        HashMap params = MapUtils.createMap("torririx_enterWay_var", formForStat);
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                        instance.statEvent("torririx_enterNobilityPage", params);
                    }
                }
                return;
            default:
                FullRoomBean fullRoomBean = (FullRoomBean) first;
                RoomPKContainer roomPKContainer = (RoomPKContainer) second;
                // The postcard carries the room id and roomPk as the source. It also carries
                // whether the room is locked and whether it is unlocked for the current user, both
                // read from the bean.
                Postcard postcard = RouteHelper.buildPostcard("/room/room").withString("room_id", fullRoomBean.id).withString("from", "roomPk").withBoolean("key_room_is_locked", fullRoomBean.isRoomLocked()).withBoolean("key_room_is_unlocked_for_me", fullRoomBean.isRoomUnLockedForMe());
                Context context2 = roomPKContainer.getContext();
                // The container's context is passed only when it is an Activity; otherwise
                // navigation gets null.
                postcard.navigation(context2 instanceof Activity ? (Activity) context2 : null);
                return;
        }
    }
}
