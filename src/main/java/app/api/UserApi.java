/*
 * Declares user profile, feedback, report, cp, greeting text, gift, badge and noble endpoints for
 * Retrofit. Most methods are suspend functions as seen from Java, with an Object return and a
 * trailing Continuation. postFeedback, getFeedbackConfig and postReport instead return RxJava
 * Observables, which Retrofit builds through a call adapter; those send the request only when
 * subscribed, not when the method is called. Callers use coroutines for the suspend methods and
 * subscriptions for the three Observable ones.
 */
package app.api;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo;
import club.dratenia.mgvoice.core.model.GiftListBean;
import club.dratenia.mgvoice.core.model.UserInfoEditBean;
import club.dratenia.mgvoice.m_userhome.model.BadgeListBean;
import club.dratenia.mgvoice.m_userhome.model.CpDetails;
import club.dratenia.mgvoice.m_userhome.model.CpInfo;
import club.dratenia.mgvoice.m_userhome.model.CpSuperRankInfo;
import club.dratenia.mgvoice.m_userhome.model.FeedbackConfigBean;
import club.dratenia.mgvoice.m_userhome.model.FeedbackPostRequestBean;
import club.dratenia.mgvoice.m_userhome.model.ReportPostRequestBean;
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetTextBean;


import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface UserApi {

    @POST("/user/edit")
    Object editUser(@Body UserInfoEditBean request, Continuation<? super User> continuation);

    /**
     * withBadges is sent as a query value, so userId "9" with 1 gives /user/9?with_badges=1. The
     * leading slash makes this path absolute from the host root.
     */
    @GET("/user/{userId}")
    Object getUserHome(@Path("userId") String userId, @Query("with_badges") int withBadges, Continuation<? super UserHomeInfo> continuation);

    @POST("/user/feedback/create")
    Observable<Object> postFeedback(@Body FeedbackPostRequestBean request);

    /**
     * type fills the last path segment. Any /config/{type} document can be fetched this way, but
     * the reply is always decoded as FeedbackConfigBean.
     */
    @GET("/config/{type}")
    Observable<FeedbackConfigBean> getFeedbackConfig(@Path("type") String type);

    @GET("/user/unread")
    Object getUnread(Continuation<Object> continuation);

    @POST("/user/report/create")
    Observable<Object> postReport(@Body ReportPostRequestBean request);

    @POST("/user/{userId}/visit")
    Object visitUser(@Path("userId") String userId, Continuation<Object> continuation);

    @GET("/cp/info")
    Object getCpInfo(@Query("user_id") String userId,Continuation<? super CpInfo> continuation);

    @GET("/cp/super_rank_info")
    Object getCpSuperRankInfo(@Query("user_id") String userId,Continuation<? super CpSuperRankInfo> continuation);

    /**
     * These cp calls send string maps as the body and decode the reply as plain Object. The
     * callers choose the map keys.
     */
    @POST("/cp/selectcp")
    Object selectCp(@Body Map<String, String> params, Continuation<Object> continuation);

    @GET("/cp/detail")
    Object getCpDetail(@Query("cp_id") int cpId, Continuation<? super CpDetails> continuation);

    @POST("/cp/unbind")
    Object unbindCp(@Body Map<String, String> params, Continuation<Object> continuation);

    @POST("/cp/invite/send")
    Object sendCpInvite(@Body Map<String, String> params, Continuation<Object> continuation);

    @GET("/user/greet_txt/list")
    Object getGreetTextList(Continuation<? super UserGreetTextBean> continuation);

    /**
     * Create and update both decode the reply as UserGreetTextBean, the same type the list call
     * returns.
     */
    @POST("/user/greet_txt/create")
    Object createGreetText(@Body Map<String, String> params, Continuation<? super UserGreetTextBean> continuation);

    @POST("/user/greet_txt/update")
    Object updateGreetText(@Body Map<String, String> params, Continuation<? super UserGreetTextBean> continuation);

    @GET("/gift/receive/{userId}/list")
    Object getGiftReceiveList(@Path("userId") String userId, Continuation<? super GiftListBean> continuation);

    @GET("/user/{userId}/badges")
    Object getUserBadges(@Path("userId") String userId, Continuation<? super BadgeListBean> continuation);

    @POST("/noble/beauty_id/toggle")
    Object toggleNobleBeauty(@Body Map<String, String> params, Continuation<Object> continuation);

    /**
     * The name says get, but this is a POST carrying a body map.
     */
    @POST("/noble/coin/get")
    Object getNobleCoin(@Body Map<String, String> params, Continuation<Object> continuation);
}
