package app.api;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.WealthInfo;
import club.dratenia.mgvoice.core.model.ListBeanResponse;
import club.dratenia.mgvoice.core.model.MedalBean;
import club.dratenia.mgvoice.core.model.RelationWithIM;
import club.dratenia.mgvoice.core.model.ReqSaveWearingMedals;
import club.dratenia.mgvoice.core.model.RspMedalCategoryList;
import club.dratenia.mgvoice.core.model.RspMedalDetails;
import club.dratenia.mgvoice.core.model.RspMedalRankingListBean;
import club.dratenia.mgvoice.core.model.RspUserHomeMedals;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.m_userhome.level.model.UserLevelMissionModel;
import club.dratenia.mgvoice.m_userhome.level.model.UserLevelPrivilegeModel;
import club.dratenia.mgvoice.m_userhome.model.ExchangeDiamondResponse;
import club.dratenia.mgvoice.m_userhome.model.UserPrivacyBean;
import club.dratenia.mgvoice.m_userhome.model.UserPrivacyRequestBean;

import http.BodyParam;
import http.GetRequest;
import http.PathParam;
import http.PostRequest;
import http.QueryParam;

import coroutines.Continuation;

import java.util.HashMap;
import java.util.Map;

/**
 * Service interface created through Retrofit in ApiServiceHolder. Every method returns its result
 * through the Continuation.
 */
public interface MedalApi {

    /**
     * This path has no leading slash, unlike most routes here. Under standard URL resolution, it
     * joins the base URL's path rather than the host root.
     */
    @GetRequest("user/{uid}")
    Object getUserWithLevelProgress(@PathParam("uid") String uid, @QueryParam("with_level_progress") int withLevelProgress, Continuation<? super User> continuation);

    @GetRequest("/user/wealth_level/info")
    Object getWealthInfo(Continuation<? super WealthInfo> continuation);

    /**
     * The HashMap is sent as the body as given, so its keys and value types are set by the caller.
     */
    @PostRequest("/account/diamond/exchange")
    Object exchangeDiamond(@BodyParam HashMap<String, Object> params, Continuation<? super ExchangeDiamondResponse> continuation);

    @PostRequest("/relation/{userId}/black")
    Object blackUser(@PathParam("userId") String userId, Continuation<? super RelationWithIM> continuation);

    @PostRequest("/relation/{userId}/unblack")
    Object unblackUser(@PathParam("userId") String userId, Continuation<? super RelationWithIM> continuation);

    @PostRequest("/user/privacy/set")
    Object setUserPrivacy(@BodyParam UserPrivacyRequestBean request, Continuation<Object> continuation);

    @GetRequest("/user/privacy")
    Object getUserPrivacy(Continuation<? super UserPrivacyBean> continuation);

    @GetRequest("/medal/user/{uid}")
    Object getUserMedals(@PathParam("uid") String uid, Continuation<? super RspUserHomeMedals> continuation);

    @GetRequest("/medal/list/category")
    Object getMedalCategories(Continuation<? super RspMedalCategoryList> continuation);

    @GetRequest("/medal/level/info/{medal_id}")
    Object getMedalDetails(@PathParam("medal_id") int medalId, Continuation<? super RspMedalDetails> continuation);

    /**
     * rank_type is sent unchanged as an int query value.
     */
    @GetRequest("/medal/ranks")
    Object getMedalRanks(@QueryParam("rank_type") int rankType, Continuation<? super RspMedalRankingListBean> continuation);

    /**
     * Integer-valued map body; the caller sets the key names.
     */
    @PostRequest("/medal/level/active")
    Object activeMedalLevel(@BodyParam Map<String, Integer> params, Continuation<Object> continuation);

    @PostRequest("/medal/slots/update")
    Object saveWearingMedals(@BodyParam ReqSaveWearingMedals request, Continuation<Object> continuation);

    @GetRequest("/config/level/mission")
    Object getLevelMissionConfig(Continuation<? super UserLevelMissionModel> continuation);

    /**
     * This path also lacks a leading slash, unlike the /config/level/mission route above, so the
     * two may resolve against different bases.
     */
    @GetRequest("config/level/privilege")
    Object getLevelPrivilegeConfig(Continuation<? super UserLevelPrivilegeModel> continuation);

    /**
     * This POST returns a list; the filter goes in the HashMap body, not in query parameters.
     */
    @PostRequest("/medal/category/list")
    Object getMedalCategoryList(@BodyParam HashMap<String, Integer> params, Continuation<? super ListBeanResponse<MedalBean>> continuation);

    @GetRequest("/store/{userId}/vehicle/list")
    Object getVehicleStoreList(@PathParam("userId") String userId, Continuation<? super ListBeanResponse<StoreGoodsDetail>> continuation);
}
