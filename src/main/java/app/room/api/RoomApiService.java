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
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

/**
 * Room HTTP endpoints, implemented through the shared Retrofit in RetrofitClients.getRoomApi().
 */
public interface RoomApiService {
    @GetRequest("/config/access/select")
    Observable<Object> checkAccess(@Query("uid") String str);

    /**
     * The roomId argument is substituted into the {roomId} path segment.
     */
    @PostRequest("/room/{roomId}/collect")
    Observable<Object> collectRoom(@Path("roomId") String str);

    @PostRequest("/room/create")
    Observable<FullRoomBean> createRoom(@BodyParam CreateRoomRequest createRoomRequest);

    /**
     * The only endpoint here that returns a GiftSingle. The map is sent as the request body.
     */
    @PostRequest("/room/{roomId}/edit")
    Single<FullRoomBean> editRoom(@Path("roomId") String str, @BodyParam HashMap<String, Object> hashMap);

    @PostRequest("/room/{roomId}/exit")
    Observable<Object> exitRoom(@Path("roomId") String str);

    @PostRequest("/relation/{userId}/follow")
    Observable<Object> followUser(@Path("userId") String str);

    @GetRequest("config/expression/v2")
    Observable<ExpressionConfigModel> getExpressionConfig();

    @GetRequest("/room/list/my")
    Observable<MyCreatedRoomBean> getMyCreatedRooms();

    /**
     * room_ids is sent as a single query value, so several ids must be combined into one string.
     */
    @GetRequest("/room/aggr_info/list")
    Observable<RoomCacheBean> getRoomCache(@Query("room_ids") String str);

    @GetRequest("/room/{roomId}")
    Observable<FullRoomBean> getRoom(@Path("roomId") String roomId);

    @PostRequest("/report/mission")
    Observable<Object> reportMission(@BodyParam ReportMissionEventBean reportMissionEventBean);

    @PostRequest("expression/send")
    Observable<ExpressionBean> sendExpression(@BodyParam Map<String, Object> map);
}
