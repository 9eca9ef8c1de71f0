/*
 * Declares the medal, level, wealth, privacy, blacklist and store endpoints for Retrofit. Each
 * method returns Object and takes a Kotlin Continuation as its last parameter, which is how a
 * Kotlin suspend function looks from Java. Kotlin code therefore calls these as suspending
 * functions that resume with the decoded response type, or with an exception if the request fails.
 * The HTTP method, path, query and body of each call come entirely from the annotations once
 * Retrofit's create builds the instance.
 */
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import java.util.HashMap;
import java.util.Map;

public interface MedalApi {

    /**
     * Unlike most paths here, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root. withLevelProgress is sent as a query value: uid
     * "42" with 1 gives user/42?with_level_progress=1.
     */
    @GET("user/{uid}")
    Object getUserWithLevelProgress(@Path("uid") String uid, @Query("with_level_progress") int withLevelProgress, Continuation<? super User> continuation);

    @GET("/user/wealth_level/info")
    Object getWealthInfo(Continuation<? super WealthInfo> continuation);

    /**
     * The map becomes the request body through the Retrofit instance's converter, so its keys and
     * values must be types that converter can write.
     */
    @POST("/account/diamond/exchange")
    Object exchangeDiamond(@Body HashMap<String, Object> params, Continuation<? super ExchangeDiamondResponse> continuation);

    /**
     * Block and unblock share the path shape and the result type; only the last segment differs.
     */
    @POST("/relation/{userId}/black")
    Object blackUser(@Path("userId") String userId, Continuation<? super RelationWithIM> continuation);

    @POST("/relation/{userId}/unblack")
    Object unblackUser(@Path("userId") String userId, Continuation<? super RelationWithIM> continuation);

    /**
     * The Continuation's type argument is plain Object, so the reply is decoded to Object rather
     * than to a model type.
     */
    @POST("/user/privacy/set")
    Object setUserPrivacy(@Body UserPrivacyRequestBean request, Continuation<Object> continuation);

    @GET("/user/privacy")
    Object getUserPrivacy(Continuation<? super UserPrivacyBean> continuation);

    @GET("/medal/user/{uid}")
    Object getUserMedals(@Path("uid") String uid, Continuation<? super RspUserHomeMedals> continuation);

    @GET("/medal/list/category")
    Object getMedalCategories(Continuation<? super RspMedalCategoryList> continuation);

    /**
     * medalId is placed in the path, so 7 gives /medal/level/info/7.
     */
    @GET("/medal/level/info/{medal_id}")
    Object getMedalDetails(@Path("medal_id") int medalId, Continuation<? super RspMedalDetails> continuation);

    @GET("/medal/ranks")
    Object getMedalRanks(@Query("rank_type") int rankType, Continuation<? super RspMedalRankingListBean> continuation);

    @POST("/medal/level/active")
    Object activeMedalLevel(@Body Map<String, Integer> params, Continuation<Object> continuation);

    @POST("/medal/slots/update")
    Object saveWearingMedals(@Body ReqSaveWearingMedals request, Continuation<Object> continuation);

    @GET("/config/level/mission")
    Object getLevelMissionConfig(Continuation<? super UserLevelMissionModel> continuation);

    /**
     * This path also lacks a leading slash and resolves relative to the base URL's path, unlike
     * the mission config above.
     */
    @GET("config/level/privilege")
    Object getLevelPrivilegeConfig(Continuation<? super UserLevelPrivilegeModel> continuation);

    /**
     * The name says list, but this is a POST: the category filter travels in the body map, not in
     * the query.
     */
    @POST("/medal/category/list")
    Object getMedalCategoryList(@Body HashMap<String, Integer> params, Continuation<? super ListBeanResponse<MedalBean>> continuation);

    @GET("/store/{userId}/vehicle/list")
    Object getVehicleStoreList(@Path("userId") String userId, Continuation<? super ListBeanResponse<StoreGoodsDetail>> continuation);
}
