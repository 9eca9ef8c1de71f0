package app.room.api;

import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionBean;
import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.core.model.MyCreatedRoomBean;
import club.dratenia.mgvoice.m_room.model.CreateRoomRequest;
import club.dratenia.mgvoice.m_room.model.ReportMissionEventBean;
import club.dratenia.mgvoice.m_room.model.RoomCacheBean;
import club.dratenia.mgvoice.m_room.room.expression.config.ExpressionConfigModel;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;
import reactive.GiftObservable;
import reactive.GiftSingle;

import java.util.HashMap;
import java.util.Map;

/**
 * Room HTTP endpoints, implemented through the shared Retrofit in RetrofitClients.getRoomApi().
 */
public interface RoomApiService {
    @GET("/config/access/select")
    GiftObservable<Object> checkAccess(@Query("uid") String str);

    /**
     * The roomId argument is substituted into the {roomId} path segment.
     */
    @POST("/room/{roomId}/collect")
    GiftObservable<Object> collectRoom(@Path("roomId") String str);

    @POST("/room/create")
    GiftObservable<FullRoomBean> createRoom(@Body CreateRoomRequest createRoomRequest);

    /**
     * The only endpoint here that returns a GiftSingle. The map is sent as the request body.
     */
    @POST("/room/{roomId}/edit")
    GiftSingle<FullRoomBean> editRoom(@Path("roomId") String str, @Body HashMap<String, Object> hashMap);

    @POST("/room/{roomId}/exit")
    GiftObservable<Object> exitRoom(@Path("roomId") String str);

    @POST("/relation/{userId}/follow")
    GiftObservable<Object> followUser(@Path("userId") String str);

    @GET("config/expression/v2")
    GiftObservable<ExpressionConfigModel> getExpressionConfig();

    @GET("/room/list/my")
    GiftObservable<MyCreatedRoomBean> getMyCreatedRooms();

    /**
     * room_ids is sent as a single query value, so several ids must be combined into one string.
     */
    @GET("/room/aggr_info/list")
    GiftObservable<RoomCacheBean> getRoomCache(@Query("room_ids") String str);

    @GET("/room/{roomId}")
    GiftObservable<FullRoomBean> getRoom(@Path("roomId") String roomId);

    @POST("/report/mission")
    GiftObservable<Object> reportMission(@Body ReportMissionEventBean reportMissionEventBean);

    @POST("expression/send")
    GiftObservable<ExpressionBean> sendExpression(@Body Map<String, Object> map);
}
