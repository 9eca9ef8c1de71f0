/*
 * Handles a failed HTTP call in a mic container's up-mic flow. It first reports a stats event,
 * then records an extra mic stat for error code 1005, and finally toasts the error message. The
 * room info is read from the container when invoke runs, so the room id reflects the current room,
 * not the one at construction time.
 */
package app.room.mic2;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter;
import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContainerView;

import app.common.context.AppContextHolder;
import torririx.TorririxStatsKt;
import app.toast.ToastFactory;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpFailureReporter implements Function1<CustomHttpException, Unit> {
    public final MicContainerView view;

    public HttpFailureReporter(MicContainerView micContainerView, int type) {
        this.view = micContainerView;
    }

    @Override
    public final Unit invoke(CustomHttpException obj) {
        CustomHttpException customHttpException = obj;
        MicContainerView micContainerView = this.view;
        BaseRoomBean baseRoomBean = micContainerView.roomInfo;
        String str = null;
        if (baseRoomBean != null) {
            str = baseRoomBean.id;
        }
        // LinkedHashMap keeps the keys in insertion order: user_id, room_id, event_process.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("user_id", UserCenterManager.getId());
        // A missing room info or id is reported as the literal string "null", so the room_id key
        // is always present.
        if (str == null) {
            str = "null";
        }
        params.put("room_id", str);
        params.put("event_process", "process_http_fail");
        TorririxStatReporter.report(AppContextHolder.context, "torririx_up_mic_process", params);
        Integer num = customHttpException.code;
        // The code is a boxed Integer that may be null, and the null check avoids an unboxing
        // NullPointerException. Only code 1005 with room info present records the "unMemberF"
        // stat.
        if (num != null && num.intValue() == 1005) {
            FullRoomBean fullRoomBean = micContainerView.roomInfo;
            if (fullRoomBean != null) {
                TorririxStatsKt.statOperateMic(fullRoomBean, "unMemberF");
            }
        }
        // The toast appears for every failure, after both reports.
        ToastFactory.makeToast(micContainerView.getContext(), customHttpException.getMessage(), 1).show();
        return Unit.INSTANCE;
    }
}
