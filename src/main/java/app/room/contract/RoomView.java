/*
 * Declares the view side of a room. Presenters drive it with loading and toast display, message
 * lists, gift results and request failures, aggregation and rank updates, badge and mic counts,
 * and pause/resume. `awaitResult` is a Kotlin suspend function seen from Java.
 */
package app.room.contract;

import android.content.Context;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean;
import club.dratenia.mgvoice.core.model.ActivityCenterH5ActivityInfo;
import club.dratenia.mgvoice.m_room.model.HourRankInfo;
import club.dratenia.mgvoice.m_room.model.RoomAggregationInfo;
import club.dratenia.mgvoice.m_room.model.RoomSecondAggregationInfo;
import club.dratenia.mgvoice.m_room.model.SummaryInfoBean;
import club.dratenia.mgvoice.m_room.model.message.BaseRoomEvent;
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;
import club.dratenia.mgvoice.m_room.room.boss.model.BossSeatModel;

import java.util.List;

import org.json.JSONObject;

import gift.send.GiftSendRequest;

import app.room2.SelectionState;

import kotlin.coroutines.Continuation;

public interface RoomView {
    void bindPresenter(EnterRoomArg enterRoomArg);

    /**
     * From Java the suspend function takes a `Continuation` and returns `Object`. That return is
     * either the result or the coroutine-suspended marker.
     */
    Object awaitResult(Continuation continuation);

    void clearMessages();

    void clearView();

    void dismissLoading2();

    Context getContext2();

    boolean isVisible();

    void onPause2();

    /**
     * Failure details are passed as the exception plus a boxed code, a code message and the raw
     * JSON response.
     */
    void onRequestFailed(GiftSendRequest giftSendRequest, Exception exc, Integer code, String codeMsg, JSONObject response);

    void onResume2();

    void onRoomEvent(BaseRoomEvent<Object> event);

    void refreshView();

    void resetState();

    void showActivityCenter(ActivityCenterH5ActivityInfo activityCenterH5ActivityInfo);

    void showGiftResult(GiftSendRequest giftSendRequest, GiftMessageBean giftMessageBean, boolean autoSend);

    void showLoading2();

    /** Shows the current user's mic as muted or not. */
    void setMuted(boolean muted);

    void showMessage(BaseRoomMessage baseRoomMessage);

    /**
     * Replaces or extends the message list together with a code and a `SelectionState`. This
     * contract does not define how those two steer the display.
     */
    void showMessages(int code, List<BaseRoomMessage> list, SelectionState selectionState);

    void showSummary(SummaryInfoBean summaryInfoBean);

    void showToast(String content);

    /**
     * The three flags let one call choose which parts of the aggregation to refresh: the fans
     * list, the seats and the settings.
     */
    void updateAggregation(RoomAggregationInfo roomAggregationInfo, boolean includeFansList, boolean includeSeat, boolean includeSettings);

    void updateBadge(Integer badgeCount);

    void updateBossSeat(BossSeatModel bossSeatModel);

    void updateMicCount(int count);

    void updateRank(HourRankInfo hourRankInfo);

    void updateSecondAggregation(RoomSecondAggregationInfo roomSecondAggregationInfo);

    void updateState(boolean enabled);
}
