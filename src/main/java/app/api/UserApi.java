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
import club.dratenia.mgvoice.m_userhome.model.MyUnReadBean;
import club.dratenia.mgvoice.m_userhome.model.ReportPostRequestBean;
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetTextBean;

import response.BaseResponse;

import http.BodyParam;
import http.GetRequest;
import http.PathParam;
import http.PostRequest;
import http.QueryParam;

import io.reactivex.Observable;

import coroutines.Continuation;

import java.util.Map;

/**
 * Service interface created through Retrofit in ApiServiceHolder. Methods taking a Continuation
 * return their result through it; the others return a GiftObservable.
 */
public interface UserApi {

    @PostRequest("/user/edit")
    Object editUser(@BodyParam UserInfoEditBean request, Continuation<? super User> continuation);

    @GetRequest("/user/{userId}")
    Object getUserHome(@PathParam("userId") String userId, @QueryParam("with_badges") int withBadges, Continuation<? super UserHomeInfo> continuation);

    @PostRequest("/user/feedback/create")
    Observable<BaseResponse> createFeedback(@BodyParam FeedbackPostRequestBean request);

    @GetRequest("/config/{type}")
    Observable<FeedbackConfigBean> getFeedbackConfig(@PathParam("type") String type);

    @GetRequest("/user/unread")
    Object getUnread(Continuation<? super MyUnReadBean> continuation);

    @PostRequest("/user/report/create")
    Observable<BaseResponse> createReport(@BodyParam ReportPostRequestBean request);

    /**
     * The response is untyped, so callers receive it as a plain Object.
     */
    @PostRequest("/user/{userId}/visit")
    Object visitUser(@PathParam("userId") String userId, Continuation<Object> continuation);

    @GetRequest("/cp/info")
    Object getCpInfo(@QueryParam("user_id") String userId,Continuation<? super CpInfo> continuation);

    @GetRequest("/cp/super_rank_info")
    Object getCpSuperRankInfo(@QueryParam("user_id") String userId,Continuation<? super CpSuperRankInfo> continuation);

    /**
     * The string map is sent as the body unchanged; the caller sets the key names and values.
     */
    @PostRequest("/cp/selectcp")
    Object selectCp(@BodyParam Map<String, String> params, Continuation<Object> continuation);

    /**
     * cp_id is an int here, while the other cp routes send user_id as a String.
     */
    @GetRequest("/cp/detail")
    Object getCpDetail(@QueryParam("cp_id") int cpId, Continuation<? super CpDetails> continuation);

    @PostRequest("/cp/unbind")
    Object unbindCp(@BodyParam Map<String, String> params, Continuation<Object> continuation);

    @PostRequest("/cp/invite/send")
    Object sendCpInvite(@BodyParam Map<String, String> params, Continuation<Object> continuation);

    @GetRequest("/user/greet_txt/list")
    Object getGreetTextList(Continuation<? super UserGreetTextBean> continuation);

    @PostRequest("/user/greet_txt/create")
    Object createGreetText(@BodyParam Map<String, String> params, Continuation<? super UserGreetTextBean> continuation);

    @PostRequest("/user/greet_txt/update")
    Object updateGreetText(@BodyParam Map<String, String> params, Continuation<? super UserGreetTextBean> continuation);

    @GetRequest("/gift/receive/{userId}/list")
    Object getGiftReceiveList(@PathParam("userId") String userId, Continuation<? super GiftListBean> continuation);

    @GetRequest("/user/{userId}/badges")
    Object getUserBadges(@PathParam("userId") String userId, Continuation<? super BadgeListBean> continuation);

    @PostRequest("/noble/beauty_id/toggle")
    Object toggleNobleBeauty(@BodyParam Map<String, String> params, Continuation<Object> continuation);

    @PostRequest("/noble/coin/get")
    Object getNobleCoin(@BodyParam Map<String, String> params, Continuation<Object> continuation);
}
