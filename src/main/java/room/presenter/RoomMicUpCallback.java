/*
 * Result callback for going on mic as a listener. Success applies the presenter's speaker mute
 * flag to the voice engine. Both success and failure reset the view's badge and mute state. Both
 * also report the outcome to MicProcessStat under the listener step with the current room id.
 */
package room.presenter;

import app.provider.ProviderHolder;
import app.room.contract.RoomView;
import app.room.stat.MicProcessStat;

import app.result.ResultCallback;

import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.m_room.model.RoomAggregationInfo;
import club.dratenia.mgvoice.m_room.model.RoomMicBean;

import com.youme.voiceengine.api;

import java.util.List;

public final class RoomMicUpCallback implements ResultCallback<Object> {
    public final RoomAggregationPresenter presenter;
    public final List<RoomMicBean> micList;

    public RoomMicUpCallback(RoomAggregationPresenter roomAggregationPresenter, List<RoomMicBean> list) {
        this.presenter = roomAggregationPresenter;
        this.micList = list;
    }

    @Override
    public final void onFailed(int errCode, String message) {
        RoomAggregationPresenter roomAggregationPresenter = this.presenter;
        RoomView view = roomAggregationPresenter.view;
        // id stays null unless both aggregation info and its room info exist; the report is sent
        // either way.
        String id = null;
        if (view != null) {
            view.updateBadge(null);
        }
        // The view is fetched from the presenter again before the second call rather than reusing
        // the first reference.
        RoomView view2 = roomAggregationPresenter.view;
        if (view2 != null) {
            view2.setMuted(false);
        }
        RoomAggregationInfo aggregationInfo = roomAggregationPresenter.aggregationInfo;
        if (aggregationInfo != null) {
            BaseRoomBean baseRoomBean = aggregationInfo.roomInfo;
            if (baseRoomBean != null) {
                id = baseRoomBean.id;
            }
        }
        // Failure reports carry the error code and message, while the success report passes null
        // for both.
        MicProcessStat.reportMicProcess(id, "listener", "failed", Integer.valueOf(errCode), message);
    }

    @Override
    public final void onSuccess() {
        ProviderHolder.getProvider();
        RoomAggregationPresenter roomAggregationPresenter = this.presenter;
        // Applies the presenter's stored speaker mute flag to the voice engine once the mic
        // request succeeds.
        api.setSpeakerMute(roomAggregationPresenter.isSpeakerMuted);
        RoomView view = roomAggregationPresenter.view;
        if (view != null) {
            view.updateBadge(null);
        }
        RoomView view2 = roomAggregationPresenter.view;
        if (view2 != null) {
            view2.setMuted(false);
        }
        RoomAggregationInfo roomAggregationInfo = roomAggregationPresenter.aggregationInfo;
        BaseRoomBean baseRoomBean;
        String id;
        if (roomAggregationInfo != null && (baseRoomBean = roomAggregationInfo.roomInfo) != null) {
            id = baseRoomBean.id;
        } else {
            id = null;
        }
        MicProcessStat.reportMicProcess(id, "listener", "success", null, null);
    }
}
