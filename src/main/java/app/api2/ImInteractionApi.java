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

    /**
     * Methods with a Continuation parameter return Object and deliver their result through that
     * callback.
     */
    @f00.GET("/gift/im/guide")
    Object getGuideGift(
            @f00.Query("to_uid") String userId,
            Continuation<? super GuideGiftBean> callback
    );

    @f00.GET("/user/{userId}")
    Object getUserHome(
            @f00.Path("userId") String userId,
            @f00.Query("with_badges") int withBadges,
            Continuation<? super UserHomeInfo> callback
    );

    /**
     * Unlike the other calls, this continuation type has no wildcard, so only a
     * Continuation<IMFollowResult> exactly fits.
     */
    @f00.POST("/relation/recommend/follow")
    Object followRecommend(
            @f00.Body Map<String, Object> params,
            Continuation<IMFollowResult> callback
    );

    @f00.GET("/user/msg/visit/new")
    Object getVisitorData(
            Continuation<? super VisitorData> callback
    );

    @f00.GET("/relation/list/recommend")
    Object getRecommendList(
            Continuation<? super IMRecommendList> callback
    );

    /**
     * This is the only call that returns a Retrofit Call; nothing is sent until the caller
     * executes or enqueues it.
     */
    @f00.GET("/im/access/select")
    Call<IMNode> getAccessSelect();

    /**
     * These body maps take only String values, while followRecommend accepts any Object values.
     */
    @f00.POST("/user/msg/visit/reset")
    Object resetVisitMessages(
            @f00.Body Map<String, String> params,
            Continuation<Object> callback
    );

    @f00.POST("/room/invite/im")
    Object inviteToRoomIm(
            @f00.Body Map<String, String> params,
            Continuation<? super ShareRoomForIMBean> callback
    );
}
