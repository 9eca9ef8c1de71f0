/*
 * Declares the IM module's Retrofit endpoints for guide gifts, user home data, follow
 * recommendations, visitors, recommendation lists, access node selection, visit-count reset and
 * room invites. Every method except getAccessSelect ends with a Kotlin Continuation and returns
 * Object. That is how a Kotlin suspend function looks from Java, so Kotlin callers await these
 * methods directly. getAccessSelect instead returns a Retrofit Call, which the caller must execute
 * or enqueue. Parameters map to request parts by annotation: Path fills the URL template, Query is
 * appended to the URL and Body is serialized as the request body.
 */
package app.api2;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo;
import club.dratenia.mgvoice.core.model.ShareRoomForIMBean;
import club.dratenia.mgvoice.m_message.message.IMNode;
import club.dratenia.mgvoice.m_message.model.GuideGiftBean;
import club.dratenia.mgvoice.m_message.model.IMFollowResult;
import club.dratenia.mgvoice.m_message.model.IMRecommendList;
import club.dratenia.mgvoice.m_message.model.VisitorData;

import java.util.Map;

import retrofit2.Call;
import kotlin.coroutines.Continuation;

/**
 * Retrofit declarations used by the IM module for user relationship and guidance flows.
 */
public interface ImInteractionApi {

    @retrofit2.http.GET("/gift/im/guide")
    Object getGuideGift(
            @retrofit2.http.Query("to_uid") String userId,
            Continuation<? super GuideGiftBean> callback
    );

    /**
     * userId replaces the {userId} segment of the path, and withBadges is sent as the with_badges
     * query value.
     */
    @retrofit2.http.GET("/user/{userId}")
    Object getUserHome(
            @retrofit2.http.Path("userId") String userId,
            @retrofit2.http.Query("with_badges") int withBadges,
            Continuation<? super UserHomeInfo> callback
    );

    @retrofit2.http.POST("/relation/recommend/follow")
    Object followRecommend(
            @retrofit2.http.Body Map<String, Object> params,
            Continuation<IMFollowResult> callback
    );

    @retrofit2.http.GET("/user/msg/visit/new")
    Object getVisitorData(
            Continuation<? super VisitorData> callback
    );

    @retrofit2.http.GET("/relation/list/recommend")
    Object getRecommendList(
            Continuation<? super IMRecommendList> callback
    );

    @retrofit2.http.GET("/im/access/select")
    Call<IMNode> getAccessSelect();

    @retrofit2.http.POST("/user/msg/visit/reset")
    Object resetVisitMessages(
            @retrofit2.http.Body Map<String, String> params,
            Continuation<Object> callback
    );

    @retrofit2.http.POST("/room/invite/im")
    Object inviteToRoomIm(
            @retrofit2.http.Body Map<String, String> params,
            Continuation<? super ShareRoomForIMBean> callback
    );
}
