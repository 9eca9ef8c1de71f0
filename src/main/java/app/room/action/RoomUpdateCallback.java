/*
 * Applies a new lucky-draw game status across the room screen. First it updates the free count in
 * the room's aggregation info. Next it pushes the game list into the mini-game panel. Finally it
 * sets the status on the bottom view and refreshes the first-recharge icon. Each target that is
 * missing is skipped, so the other updates still run.
 */
package app.room.action;

import club.dratenia.mgvoice.core.model.AppContentHolder;
import club.dratenia.mgvoice.core.model.game.MiniGameModel;
import club.dratenia.mgvoice.m_room.model.RoomAggregationInfo;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomGameInfo;
import club.dratenia.mgvoice.m_room.room.minigame.widget.MiniGamePanel;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.room.RoomController;

public final class RoomUpdateCallback implements Function1<Integer, Unit> {

    public final RoomBottomPresenter roomHolder;
    public final RoomActivity activity;

    public RoomUpdateCallback(RoomActivity activity, RoomBottomPresenter roomHolder) {
        this.activity = activity;
        this.roomHolder = roomHolder;
    }

    @Override
    public Unit invoke(Integer luckyDrawGameStatus) {
        // update lucky free count.
        // update lottery information
        RoomController roomState = activity.roomState;
        RoomAggregationInfo aggregationInfo = roomState.getAggregation();
        if (null != aggregationInfo) {
            aggregationInfo.updateLuckyDrawFreeCount(luckyDrawGameStatus);
        }
        // Aggregation is read again after the free-count update, so the game list comes from
        // whatever the controller holds at that moment.
        RoomAggregationInfo info = roomState.getAggregation();
        // Stays null when there is no aggregation info or no game info. Null is still passed to
        // setGameList, so the panel receives null rather than keeping its earlier list.
        List<MiniGameModel> modelList = null;
        if (null != info && null != info.gameInfo) {
            RoomGameInfo gameInfo = info.gameInfo;
            modelList = gameInfo.getGameList();
        }
        MiniGamePanel miniGamePanel = activity.miniGamePanel;
        if (null != miniGamePanel) {
            miniGamePanel.setGameList(modelList);
        }
        RoomBottomView bottomView = roomHolder.bottomView;
        if (null != bottomView) {
            // The status is passed on exactly as received, null included.
            bottomView.setLuckyDrawGameStatus(luckyDrawGameStatus);
            Boolean firstRechargeEnable = (Boolean) AppContentHolder.INSTANCE.getFirstRechargeEnable().getValue();
            // A null first-recharge flag counts as false, the same rule RoomRechargeAction uses.
            bottomView.updateFirstRechargeIcon(firstRechargeEnable != null ? firstRechargeEnable : false);
        }
        return Unit.INSTANCE;
    }

}
