package app.room.api;

import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionBean;
import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.core.model.MyCreatedRoomBean;
import club.dratenia.mgvoice.m_room.model.CreateRoomRequest;
import club.dratenia.mgvoice.m_room.model.ReportMissionEventBean;
import club.dratenia.mgvoice.m_room.model.RoomCacheBean;
import club.dratenia.mgvoice.m_room.room.expression.config.ExpressionConfigModel;
import httpannotations.BodyParam;
import httpannotations.GetRequest;
import httpannotations.Path;
import httpannotations.PostRequest;
import httpannotations.Query;
import reactive.GiftObservable;
import reactive.GiftSingle;

import java.util.HashMap;
import java.util.Map;

/**
 * Room HTTP endpoints, implemented through the shared Retrofit in RetrofitClients.getRoomApi().
 */
public interface RoomApiService {
    @GetRequest("/config/access/select")
    GiftObservable<Object> checkAccess(@Query("uid") String str);

    /**
     * The roomId argument is substituted into the {roomId} path segment.
     */
    @PostRequest("/room/{roomId}/collect")
    GiftObservable<Object> collectRoom(@Path("roomId") String str);

    @PostRequest("/room/create")
    GiftObservable<FullRoomBean> createRoom(@BodyParam CreateRoomRequest createRoomRequest);

    /**
     * The only endpoint here that returns a GiftSingle. The map is sent as the request body.
     */
    @PostRequest("/room/{roomId}/edit")
    GiftSingle<FullRoomBean> editRoom(@Path("roomId") String str, @BodyParam HashMap<String, Object> hashMap);

    @PostRequest("/room/{roomId}/exit")
    GiftObservable<Object> exitRoom(@Path("roomId") String str);

    @PostRequest("/relation/{userId}/follow")
    GiftObservable<Object> followUser(@Path("userId") String str);

    @GetRequest("config/expression/v2")
    GiftObservable<ExpressionConfigModel> getExpressionConfig();

    @GetRequest("/room/list/my")
    GiftObservable<MyCreatedRoomBean> getMyCreatedRooms();

    /**
     * room_ids is sent as a single query value, so several ids must be combined into one string.
     */
    @GetRequest("/room/aggr_info/list")
    GiftObservable<RoomCacheBean> getRoomCache(@Query("room_ids") String str);

    @GetRequest("/room/{roomId}")
    GiftObservable<FullRoomBean> getRoom(@Path("roomId") String roomId);

    @PostRequest("/report/mission")
    GiftObservable<Object> reportMission(@BodyParam ReportMissionEventBean reportMissionEventBean);

    @PostRequest("expression/send")
    GiftObservable<ExpressionBean> sendExpression(@BodyParam Map<String, Object> map);
}
