/*
 * Declares the HTTP endpoints that a Retrofit instance turns into calls: relations and blocking,
 * invites, rooms and PK matching, parties, the store and gifting, sign-in and gift packs,
 * super-admin actions, configuration, and gp payments. A suspending method gets its decoded body
 * type from its Continuation's type argument, so the ones declared with Continuation<Object> hand
 * back a body of no specific type. Some endpoints are declared two or three times, once per
 * calling style or under two names, so changing a path means finding each twin. Paths resolve
 * against the base URL set on the Retrofit instance.
 */
package app.net;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.billing.CheckResult;
import club.dratenia.mgvoice.core.billing.GPOrder;
import club.dratenia.mgvoice.core.billing.RechargeResult;
import club.dratenia.mgvoice.core.model.AggrConfig;
import club.dratenia.mgvoice.core.model.AppUpdateBean;
import club.dratenia.mgvoice.core.model.BAISHUNAuthCodeBean;
import club.dratenia.mgvoice.core.model.BannerBean;
import club.dratenia.mgvoice.core.model.BaseListBean;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.model.ChatUserBean;
import club.dratenia.mgvoice.core.model.DailySignInBean;
import club.dratenia.mgvoice.core.model.DailySignInResult;
import club.dratenia.mgvoice.core.model.FullPartyBean;
import club.dratenia.mgvoice.core.model.IMDataWrapper;
import club.dratenia.mgvoice.core.model.InRoomInfoWrapper;
import club.dratenia.mgvoice.core.model.LevelUserBean;
import club.dratenia.mgvoice.core.model.LimitedTimeFirstRechargeBean;
import club.dratenia.mgvoice.core.model.ListBeanResponse;
import club.dratenia.mgvoice.core.model.MyAccountDetailBean;
import club.dratenia.mgvoice.core.model.RecallData;
import club.dratenia.mgvoice.core.model.RechargeInfo;
import club.dratenia.mgvoice.core.model.RedPointReq;
import club.dratenia.mgvoice.core.model.RelationBean;
import club.dratenia.mgvoice.core.model.RelationWithIM;
import club.dratenia.mgvoice.core.model.ReqSaSendMicCountBean;
import club.dratenia.mgvoice.core.model.ReqSaSendUniqueIDBean;
import club.dratenia.mgvoice.core.model.RoomLockVerifyResponse;
import club.dratenia.mgvoice.core.model.RoomShareInfoBean;
import club.dratenia.mgvoice.core.model.RspMedalGiftDesc;
import club.dratenia.mgvoice.core.model.RspRedDotStatus;
import club.dratenia.mgvoice.core.model.RspSignInLuckyDraw;
import club.dratenia.mgvoice.core.model.RspSuperAdminPolicy;
import club.dratenia.mgvoice.core.model.RspSuperAdminSendMicCountRecords;
import club.dratenia.mgvoice.core.model.RspUserNewGiftPackReceive;
import club.dratenia.mgvoice.core.model.SaSendUniqueIDBean;
import club.dratenia.mgvoice.core.model.StoreCategory;
import club.dratenia.mgvoice.core.model.SuperAdminInfoResponse;
import club.dratenia.mgvoice.core.model.UserGlobalConfigModel;
import club.dratenia.mgvoice.core.model.UserInfo;
import club.dratenia.mgvoice.core.model.UserInfoEditBean;
import club.dratenia.mgvoice.core.model.UserInviteRequestBean;
import club.dratenia.mgvoice.core.model.WelcomeGoodsCategoryItem;
import club.dratenia.mgvoice.core.model.find.MyActivityBean;
import club.dratenia.mgvoice.core.model.find.party.RoomPartyConfig;
import club.dratenia.mgvoice.core.model.game.RspGamePanelList;
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack;
import club.dratenia.mgvoice.core.model.trace.CrystalFestival;
import club.dratenia.mgvoice.m_message.message.IMAskGoodInfo;
import club.dratenia.mgvoice.m_message.message.IMGoodSendInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Retrofit service. Methods whose last parameter is a Continuation are Kotlin suspend functions
 * and return Object so they can suspend. The others return io.reactivex.Observable and take no Continuation.
 */
public interface ApiService {

    /**
     * Retrofit URL-encodes userId into the path; follow, unfollow and unblock below share this
     * shape, and all four return a RelationWithIM.
     */
    @POST(value = "/relation/{userId}/black")
    Object blockUser(@Path(value = "userId") String userId, Continuation<? super RelationWithIM> continuation);

    /**
     * The map is written as the request body by whatever converter the Retrofit instance has;
     * accept and refuse for cp, bd and im invites all take a String map and return an untyped
     * result.
     */
    @POST(value = "/cp/invite/accept")
    Object acceptCpInvite(@Body Map<String, String> map, Continuation<Object> continuation);

    @POST(value = "/game/bai_shun/gen_auth_code")
    Object genBaiShunAuthCode(Continuation<? super BAISHUNAuthCodeBean> continuation);

    @POST(value = "/bd/invite/accept")
    Object acceptBdInvite(@Body Map<String, String> map, Continuation<Object> continuation);

    /**
     * Declared with Unit, so callers get completion or an exception but no value.
     */
    @POST(value = "/redpoint/click")
    Object clickRedPoint(@Body RedPointReq redPointReq, Continuation<? super Unit> continuation);

    @POST(value = "/cp/invite/refuse")
    Object refuseCpInvite(@Body Map<String, String> map, Continuation<Object> continuation);

    @POST(value = "/bd/invite/refuse")
    Object refuseBdInvite(@Body Map<String, String> map, Continuation<Object> continuation);

    /**
     * Subscribe and unsubscribe post the same String map shape, and both resolve to a
     * FullPartyBean.
     */
    @POST(value = "/party/subscribe")
    Object subscribeParty(@Body Map<String, String> map, Continuation<? super FullPartyBean> continuation);

    /**
     * Resolves to a User from the usercenter package, not the UserInfo that /user/my/detail
     * returns.
     */
    @POST(value = "/user/edit")
    Object editUserInfo(@Body UserInfoEditBean userInfoEditBean, Continuation<? super User> continuation);

    @POST(value = "/room/lock/verify")
    Object verifyRoomLock(@Body Map<String, String> map, Continuation<? super RoomLockVerifyResponse> continuation);

    @POST(value = "/store/goods/reject_ask")
    Object rejectStoreAsk(@Body Map<String, String> map, Continuation<Object> continuation);

    @GET(value = "/user/search")
    Object searchUsers(@Query(value = "keyword") String keyword, @Query(value = "page") int page, @Query(value = "count") int count, Continuation<? super ListBeanResponse<LevelUserBean>> continuation);

    @GET(value = "/user/gift_pack/list")
    Object getGiftPackList(Continuation<? super ListBeanResponse<LimitedTimeGiftPack>> continuation);

    @GET(value = "/game/list")
    Object getGameList(Continuation<? super RspGamePanelList> continuation);

    @GET(value = "/activity/status ")
    Object getActivityRedDotStatus(@Query(value = "biz_type") int bizType, Continuation<? super RspRedDotStatus> continuation);

    /**
     * GET and POST share this path: the GET returns a DailySignInBean, and the POST in
     * submitSignIn sends an Integer-valued map and returns a DailySignInResult.
     */
    @GET(value = "/user/new/sign_in")
    Object getDailySignIn(Continuation<? super DailySignInBean> continuation);

    @POST(value = "/user/new/sign_in")
    Object submitSignIn(@Body Map<String, Integer> map, Continuation<? super DailySignInResult> continuation);

    @GET(value = "/party/list/my")
    Object getMyParties(Continuation<? super MyActivityBean> continuation);

    @GET(value = "/config/user/global")
    Object getUserGlobalConfig(Continuation<? super UserGlobalConfigModel> continuation);

    /**
     * Posted with no body; the draw result comes back as RspSignInLuckyDraw.
     */
    @POST(value = "/sign/lucky/draw")
    Object drawSignInLucky(Continuation<? super RspSignInLuckyDraw> continuation);

    /**
     * All ids travel in one String under uids_str; the joining format is left to the caller.
     */
    @GET(value = "/user/room/status/multi")
    Object getInRoomStatus(@Query(value = "uids_str") String uids, Continuation<? super InRoomInfoWrapper> continuation);

    /**
     * category and biz_type are primitive ints and are always sent, so 0 goes out as the literal
     * value 0.
     */
    @GET(value = "/super_admin/right/data")
    Object getSuperAdminRightData(@Query(value = "category") int category, @Query(value = "biz_type") int bizType, Continuation<? super SaSendUniqueIDBean> continuation);

    @GET(value = "/super_admin/multiple_mike/send_logs")
    Object getSuperAdminMicLogs(Continuation<? super RspSuperAdminSendMicCountRecords> continuation);

    /**
     * Pairs with createPkMatch: the check passes the target room as a query, the create posts a
     * map, and neither declares a typed result.
     */
    @GET(value = "/room/pk/match_check")
    Object checkPkMatch(@Query(value = "to_room_id") String toRoomId, Continuation<Object> continuation);

    @POST(value = "/bd/anchor/agent_invite")
    Object sendAgentInvite(@Body Map<String, String> map, Continuation<Object> continuation);

    @GET(value = "/super_admin/search/{showID}")
    Object searchSuperAdminUser(@Path(value = "showID") String showId, Continuation<? super User> continuation);

    @GET(value = "/super_admin/info")
    Object getSuperAdminInfo(Continuation<? super SuperAdminInfoResponse> continuation);

    @POST(value = "/super_admin/unique_id/send")
    Object sendSuperAdminUniqueId(@Body ReqSaSendUniqueIDBean reqSaSendUniqueIDBean, Continuation<Object> continuation);

    @POST(value = "/super_admin/send/gift")
    Object sendSuperAdminGift(@Body Map<String, String> map, Continuation<Object> continuation);

    @GET(value = "/recall/redirect")
    Object getRecallRedirect(Continuation<? super RecallData> continuation);

    /**
     * Posted with no body; the result is untyped.
     */
    @POST(value = "/user/new/sign_in/award")
    Object claimSignInAward(Continuation<Object> continuation);

    @POST(value = "/relation/{userId}/follow")
    Object followUser(@Path(value = "userId") String userId, Continuation<? super RelationWithIM> continuation);

    @GET(value = "/store/category/list")
    Object getStoreCategories(Continuation<? super ListBeanResponse<StoreCategory>> continuation);

    /**
     * biz_type is always sent; the list items are WelcomeGoodsCategoryItem entries wrapped in
     * ListBeanResponse.
     */
    @GET(value = "/super_admin/gift/list")
    Object getSuperAdminGiftList(@Query(value = "biz_type") int bizType, Continuation<? super ListBeanResponse<WelcomeGoodsCategoryItem>> continuation);

    @POST(value = "/super_admin/multiple_mike/send")
    Object sendSuperAdminMicCount(@Body ReqSaSendMicCountBean reqSaSendMicCountBean, Continuation<Object> continuation);

    @POST(value = "/recall/invite/bind")
    Object bindRecallInvite(@Body Map<String, String> map, Continuation<Object> continuation);

    /**
     * target_id is an int here, while the ids placed in paths elsewhere in this interface are
     * Strings.
     */
    @GET(value = "/super_admin/policy")
    Object getSuperAdminPolicy(@Query(value = "target_id") int targetId, Continuation<? super RspSuperAdminPolicy> continuation);

    @POST(value = "/room/pk/match_create")
    Object createPkMatch(@Body Map<String, String> map, Continuation<Object> continuation);

    @POST(value = "/relation/{userId}/unblack")
    Object unblockUser(@Path(value = "userId") String userId, Continuation<? super RelationWithIM> continuation);

    @POST(value = "/store/custom_background/buy")
    Object buyCustomBackground(@Body Map<String, String> map, Continuation<Object> continuation);

    @GET(value = "/room/goto")
    Object gotoRoom(Continuation<? super BaseRoomBean> continuation);

    /**
     * gift_id is a long, the only long parameter in this interface.
     */
    @GET(value = "/medal/gift/description")
    Object getMedalGiftDescription(@Query(value = "gift_id") long giftId, Continuation<? super RspMedalGiftDesc> continuation);

    /**
     * The body is a map of String lists, the only list-valued body here.
     */
    @POST(value = "/relation/follows")
    Object updateFollows(@Body HashMap<String, List<String>> hashMap, Continuation<Object> continuation);

    @POST(value = "/party/unsubscribe")
    Object unsubscribeParty(@Body Map<String, String> map, Continuation<? super FullPartyBean> continuation);

    /**
     * With no leading slash, Retrofit resolves this path against the base URL's path, not its host
     * root; fetchMyAccountDetail and getMyAccountDetailRx use the same path.
     */
    @GET(value = "account/my/detail")
    Object getAccountDetail(Continuation<? super MyAccountDetailBean> continuation);

    /**
     * sendStoreGoods and askStoreGoods return the server's IM payload inside IMDataWrapper,
     * IMGoodSendInfo here and IMAskGoodInfo for the ask.
     */
    @POST(value = "/store/goods/send")
    Object sendStoreGoods(@Body Map<String, String> map, Continuation<? super IMDataWrapper<IMGoodSendInfo>> continuation);

    /**
     * buy and dress_up take Integer-valued maps, unlike the send, ask and reject store calls,
     * which take String maps.
     */
    @POST(value = "/store/goods/buy")
    Object buyStoreGoods(@Body Map<String, Integer> map, Continuation<Object> continuation);

    @POST(value = "/newcomer/gift_pack/claim")
    Object claimNewcomerGiftPack(@Body Map<String, String> map, Continuation<? super RspUserNewGiftPackReceive> continuation);

    @POST(value = "/im/invite/refuse")
    Object refuseImInvite(@Body Map<String, String> map, Continuation<Object> continuation);

    @POST(value = "/im/invite/accept")
    Object acceptImInvite(@Body Map<String, String> map, Continuation<Object> continuation);

    @POST(value = "/recharge/first_recharge_countdown/start")
    Object startFirstRechargeCountdown(@Body Map<String, String> map, Continuation<Object> continuation);

    @POST(value = "/store/goods/ask")
    Object askStoreGoods(@Body Map<String, String> map, Continuation<? super IMDataWrapper<IMAskGoodInfo>> continuation);

    @POST(value = "/store/goods/dress_up")
    Object dressUpStoreGoods(@Body Map<String, Integer> map, Continuation<Object> continuation);

    @POST(value = "/relation/{userId}/unfollow")
    Object unfollowUser(@Path(value = "userId") String userId, Continuation<? super RelationWithIM> continuation);

    @GET(value = "/config/party")
    Object getPartyConfig(Continuation<? super RoomPartyConfig> continuation);

    /**
     * Same endpoint as getMyUserInfoRx. Choose by whether the caller suspends or wants io.reactivex.Observable.
     */
    @GET(value = "/user/my/detail")
    Object fetchMyUserInfo(Continuation<? super UserInfo> continuation);

    /**
     * Same request as getAccountDetail; the two differ only in name.
     */
    @GET(value = "account/my/detail")
    Object fetchMyAccountDetail(Continuation<? super MyAccountDetailBean> continuation);

    @GET(value = "/relation/{userId}/relation")
    Object getRelation(@Path(value = "userId") String userId, Continuation<? super RelationBean> continuation);

    @GET(value = "/config/recharge/first")
    Object getFirstRechargeConfig(Continuation<? super LimitedTimeFirstRechargeBean> continuation);

    @GET(value = "/burst_crystal/festival")
    Object getCrystalFestival(Continuation<? super CrystalFestival> continuation);

    /**
     * uids is one String; the body is untyped because the Continuation is declared with Object.
     */
    @GET(value = "/im/chat/infos")
    Object getChatInfos(@Query(value = "uids") String uids, Continuation<Object> continuation);

    /**
     * Both session_type and tid are Strings, and a null one is dropped from the query.
     */
    @GET(value = "/im/chat/detail")
    Object getChatDetail(@Query(value = "session_type") String sessionType, @Query(value = "tid") String tid, Continuation<? super ChatUserBean> continuation);

    /**
     * Every call carries the client_pre_request:true header. queryMap entries are added before
     * offset, page, order and count; a null value inside queryMap makes Retrofit throw, while a
     * null offset or order is just omitted.
     */
    @GET(value = "/room/list/recommend")
    @Headers(value = "client_pre_request:true")
    Object getRecommendRoomList(@QueryMap Map<String, String> queryMap, @Query(value = "offset") String offset, @Query(value = "page") int page, @Query(value = "order") String order, @Query(value = "count") int count, Continuation<Object> continuation);

    /**
     * Sent as POST with no body, despite the get prefix; roomId is URL-encoded into the path.
     */
    @POST(value = "/room/{roomId}/share")
    Object getRoomShareInfo(@Path(value = "roomId") String roomId, Continuation<? super RoomShareInfoBean> continuation);

    @GET(value = "/config/update_version")
    Object getAppUpdateInfo(Continuation<? super AppUpdateBean> continuation);

    /**
     * The payment calls return io.reactivex.Observable instead of suspending.
     */
    @POST(value = "/recharge/gp/payment/confirm/v2")
    io.reactivex.Observable<RechargeResult> confirmGpPayment(@Body Map<String, String> map);

    @POST(value = "/report/user/invite")
    io.reactivex.Observable<Object> reportUserInvite(@Body UserInviteRequestBean userInviteRequestBean);

    @POST(value = "/recharge/gp/payment/check/v2")
    io.reactivex.Observable<CheckResult> checkGpPayment(@Body Map<String, String> map);

    /**
     * position is an int inserted as a path segment; for example, 3 gives /banner/3.
     */
    @GET(value = "/banner/{position}")
    io.reactivex.Observable<BannerBean> getBanner(@Path(value = "position") int position);

    /**
     * The only body here typed Map<String, Object>, so values of mixed types can be posted; it
     * yields a GPOrder.
     */
    @POST(value = "/recharge/gp/payment/add")
    io.reactivex.Observable<GPOrder> addGpPayment(@Body Map<String, Object> map);

    @GET(value = "account/my/detail")
    io.reactivex.Observable<MyAccountDetailBean> getMyAccountDetailRx();

    @GET(value = "/user/my/detail")
    io.reactivex.Observable<UserInfo> getMyUserInfoRx();

    @GET
    io.reactivex.Observable<String> fetchRawList(@Url String url, @QueryMap Map<String, String> queryMap, @Query(value = "offset") String offset, @Query(value = "page") int page, @Query(value = "order") String order, @Query(value = "count") int count);

    /**
     * Takes the same arguments as fetchRawList but decodes the body into BaseListBean.
     */
    @GET
    io.reactivex.Observable<BaseListBean> getBaseList(@Url String url, @QueryMap Map<String, String> queryMap, @Query(value = "offset") String offset, @Query(value = "page") int page, @Query(value = "order") String order, @Query(value = "count") int count);

    @GET(value = "/config/aggr")
    Object getAggrConfig(Continuation<? super AggrConfig> continuation);

    /**
     * discount_log_id is always sent, 0 included; any of the three String parameters that is null
     * is omitted from the query.
     */
    @GET(value = "/recharge/2/sku_list")
    io.reactivex.Observable<RechargeInfo> getRechargeSkuList(@Query(value = "discount_log_id") int discountLogId, @Query(value = "feature_seq") String featureSeq, @Query(value = "module_seq") String moduleSeq, @Query(value = "frm") String frm);
}
