/*
 * Retrofit declaration of the room backend endpoints: access checks, room create, edit, exit,
 * fetch and collect, follow, expressions, cached room info and mission reports. Most calls return
 * an RxJava Observable. editRoom returns a Single, and getWebSocketNode returns a plain Call for a
 * synchronous or enqueued request. Path parameters fill {roomId} or {userId}, and query parameters
 * add uid or room_ids.
 */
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
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

public interface RoomApiService {
    @GET("/config/access/select")
    Observable<Object> checkAccess(@Query("uid") String str);

    @POST("/room/{roomId}/collect")
    Observable<Object> collectRoom(@Path("roomId") String str);

    @POST("/room/create")
    Observable<FullRoomBean> createRoom(@Body CreateRoomRequest createRoomRequest);

    @POST("/room/{roomId}/edit")
    Single<FullRoomBean> editRoom(@Path("roomId") String str, @Body HashMap<String, Object> hashMap);

    @POST("/room/{roomId}/exit")
    Observable<Object> exitRoom(@Path("roomId") String str);

    /** The socket node for this user (a map with "node"), asked when the room's info gave none. */
    @GET("/room/ws/node")
    retrofit2.Call<Object> getWebSocketNode(@Query("uid") String str);

    @POST("/relation/{userId}/follow")
    Observable<Object> followUser(@Path("userId") String str);

    /**
     * Unlike most paths here, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path instead of the host root; sendExpression works the same way.
     */
    @GET("config/expression/v2")
    Observable<ExpressionConfigModel> getExpressionConfig();

    @GET("/room/list/my")
    Observable<MyCreatedRoomBean> getMyCreatedRooms();

    /**
     * room_ids is one query value, so several ids must be packed into that string by the caller.
     */
    @GET("/room/aggr_info/list")
    Observable<RoomCacheBean> getRoomCache(@Query("room_ids") String str);

    @GET("/room/{roomId}")
    Observable<FullRoomBean> getRoom(@Path("roomId") String roomId);

    @POST("/report/mission")
    Observable<Object> reportMission(@Body ReportMissionEventBean reportMissionEventBean);

    @POST("expression/send")
    Observable<ExpressionBean> sendExpression(@Body Map<String, Object> map);
}
