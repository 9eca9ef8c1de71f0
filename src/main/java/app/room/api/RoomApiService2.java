/*
 * Declares the Retrofit endpoints the room screens call on the server: room details and aggregated
 * state, mic seats, moderation and punishment, wish lists, red packets, free gifts, and several
 * mini games such as wheels, roshambo, PK and lucky draws. Each method is a Kotlin suspend
 * function as seen from Java: it takes a Continuation as its last argument and returns Object, so
 * it is called from a coroutine and either resumes with the decoded result or throws. Retrofit
 * builds every request from the annotations: @Path values fill the braces in the URL, @Query and
 * @QueryMap values go into the query string, and @Body objects are serialized by the converter the
 * Retrofit instance was built with. The interface holds no state and enforces no call order; any
 * sequence, such as creating a game before starting it, is left to callers and the server.
 */
package app.room.api;

import club.dratenia.mgvoice.core.model.BannerBean;
import club.dratenia.mgvoice.core.model.CreateWishRequest;
import club.dratenia.mgvoice.core.model.FullPartyBean;
import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.core.model.ListBeanResponse;
import club.dratenia.mgvoice.core.model.RoomFreeGiftClaimRecordsResponse;
import club.dratenia.mgvoice.core.model.RoomFreeGiftRules;
import club.dratenia.mgvoice.core.model.ShareRoomForIMBean;
import club.dratenia.mgvoice.core.model.WishConfigBean;
import club.dratenia.mgvoice.core.model.WishDataBean;
import club.dratenia.mgvoice.core.model.WishSupportBean;
import club.dratenia.mgvoice.core.model.find.party.RoomPartyApplyParam;
import club.dratenia.mgvoice.m_message.message.BurstCrystalMyResult;
import club.dratenia.mgvoice.m_room.model.BanRoomRequestParam;
import club.dratenia.mgvoice.m_room.model.BanUserRequestParam;
import club.dratenia.mgvoice.m_room.model.BlackUserIdsBean;
import club.dratenia.mgvoice.m_room.model.BurstCrystalInfo;
import club.dratenia.mgvoice.m_room.model.ForbidTalkBean;
import club.dratenia.mgvoice.m_room.model.GameRoomConfigModel;
import club.dratenia.mgvoice.m_room.model.HotCountryBean;
import club.dratenia.mgvoice.m_room.model.HourRankInfo;
import club.dratenia.mgvoice.m_room.model.LimitRoomInfo;
import club.dratenia.mgvoice.m_room.model.LimitUserInfo;
import club.dratenia.mgvoice.m_room.model.OfflineRoomMessageBean;
import club.dratenia.mgvoice.m_room.model.RecommendRooms;
import club.dratenia.mgvoice.m_room.model.ReportUserBeans;
import club.dratenia.mgvoice.m_room.model.ReqCreateRedPacket;
import club.dratenia.mgvoice.m_room.model.ReqJoinRedPacket;
import club.dratenia.mgvoice.m_room.model.RoomAggregationInfo;
import club.dratenia.mgvoice.m_room.model.RoomBanDetail;
import club.dratenia.mgvoice.m_room.model.RoomGreetTextBean;
import club.dratenia.mgvoice.m_room.model.RoomInfoUserHideGone;
import club.dratenia.mgvoice.m_room.model.RoomMatchResultModel;
import club.dratenia.mgvoice.m_room.model.RoomMemberBean;
import club.dratenia.mgvoice.m_room.model.RoomMicResponse;
import club.dratenia.mgvoice.m_room.model.RoomMikeListResponse;
import club.dratenia.mgvoice.m_room.model.RoomMikePayResponse;
import club.dratenia.mgvoice.m_room.model.RoomSecondAggregationInfo;
import club.dratenia.mgvoice.m_room.model.RspCreateRedPacket;
import club.dratenia.mgvoice.m_room.model.RspJoinRedPacket;
import club.dratenia.mgvoice.m_room.model.RspRedPacketList;
import club.dratenia.mgvoice.m_room.model.RspRoomRedPacketConfig;
import club.dratenia.mgvoice.m_room.model.SquareGameStatus;
import club.dratenia.mgvoice.m_room.model.SummaryInfoBean;
import club.dratenia.mgvoice.m_room.model.UserBanDetail;
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo;
import club.dratenia.mgvoice.m_room.model.UserRelationInfo;
import club.dratenia.mgvoice.m_room.model.WarnTextList;
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelDrawLogs;
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelInfo;
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelLuckRanks;
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelResult;
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGame;
import club.dratenia.mgvoice.m_room.room.boss.model.BossSeatModel;
import club.dratenia.mgvoice.m_room.room.family.recall.FamilyRecallModel;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.model.LuckyDrawConfigModel;
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawPaneWrapper;
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawResult;
import club.dratenia.mgvoice.m_room.room.minigame.model.MiniGameResModel;
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK;
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPKInviteResultWrapper;
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPKTopList;
import club.dratenia.mgvoice.m_room.room.minigame.model.RoshamboPostResModel;
import club.dratenia.mgvoice.m_room.room.minigame.model.RoshamboStatusModel;
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelBetResult;
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelGameConfig;
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelHistories;
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelResult;
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelReward;
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.KickTimeRequestParam;

import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Methods typed Continuation<? super T> have the response decoded into T, while those typed
 * Continuation<Object> name no response model, so the caller receives whatever the converter
 * produces for Object and usually only checks for success or an exception.
 */
public interface RoomApiService2 {
    /**
     * 匹配房间
     */
    @GET("/game_topic/room/match")
    Object matchRoomTopic(@Query("topic_type") int topicType, kotlin.coroutines.Continuation<? super RoomMatchResultModel> continuation);

    /**
     * The body is a free-form string map, so which keys are sent is decided entirely at the call
     * site; nothing here checks for required fields.
     */
    @POST("/game/mini/play")
    Object playMiniGame(@Body Map<String, String> params, kotlin.coroutines.Continuation<? super MiniGameResModel> continuation);

    /**
     * roomId is substituted into the path and URL-encoded by Retrofit, so a value containing a
     * slash cannot add path segments; a null roomId makes Retrofit throw before any request is
     * sent.
     */
    @POST("/room/{roomId}/lost_hide")
    Object hideRoomOnLost(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super RoomInfoUserHideGone> continuation);

    /**
     * Claiming sends only the caller's string map; the rules and claim history are read through
     * getRoomFreeGiftRules and getRoomFreeGiftRecords, and reporting through reportRoomFreeGift.
     */
    @POST("/gift/room_free_gift/claim")
    Object claimRoomFreeGift(@Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Creating, starting and reading a lucky wheel all decode into WheelGameModel, so the caller
     * can refresh its wheel state from the reply of any of the three; join, add_bean and close
     * return no model.
     */
    @POST("/game/lucky_wheel/create")
    Object createLuckyWheel(@Body Map<String, String> map, kotlin.coroutines.Continuation<? super WheelGameModel> continuation);

    /**
     * The body is a HashMap<String, Integer>, so its values are serialized as numbers, unlike the
     * string maps most endpoints here send; the room id travels in the path, not in the map.
     */
    @POST("/room/{roomId}/member/pay")
    Object payRoomMember(@Path("roomId") String roomId, @Body HashMap<String, Integer> map, kotlin.coroutines.Continuation<Object> continuation);

    @POST("/game/lucky_wheel/start")
    Object startLuckyWheel(@Body Map<String, String> map, kotlin.coroutines.Continuation<? super WheelGameModel> continuation);

    /**
     * All nine with_* flags are primitive ints, so every call sends every parameter and none can
     * be left out; which values the server treats as requesting a section is not defined here, and
     * callers must pass the arguments in this declared order.
     */
    @GET("/room/{roomId}/second_aggr_info")
    Object getRoomSecondAggregationInfo(@Path("roomId") String roomId, @Query("with_burst_crystal_info") int withBurstCrystalInfo, @Query("with_romantic_times_info") int withRomanticTimesInfo,
                                        @Query("with_wish_list_info") int withWishListInfo, @Query("with_room_pk") int withRoomPk, @Query("with_family_info") int withFamilyInfo,
                                        @Query("with_one_button_greet_info") int withOneButtonGreetInfo, @Query("with_party_info") int withPartyInfo, @Query("with_achievement_info") int withAchievementInfo,
                                        @Query("with_draw_wheel_info") int withDrawWheelInfo, kotlin.coroutines.Continuation<? super RoomSecondAggregationInfo> continuation);

    /**
     * Stopping and playing background music reply with RoomMicResponse, the same model the open,
     * close, lock, unlock, up and down seat calls return, so one handler can update the seat view
     * from any of them.
     */
    @POST("/room/{roomId}/mike/bgm/stop")
    Object stopRoomMikeBgm(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super RoomMicResponse> continuation);

    /**
     * The draw_wheel endpoints form one family: info, draw, luck_ranks, draw_logs and
     * task_receive; only draw takes a body, and its result is decoded into GoldWheelResult.
     */
    @POST("/draw_wheel/draw")
    Object drawGoldWheel(@Body Map<String, String> map, kotlin.coroutines.Continuation<? super GoldWheelResult> continuation);

    @POST("/game/interaction/open")
    Object openGameInteraction(@Body Map<String, String> map, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Sends no parameters at all; the recommended list depends only on what the server decides for
     * the current session.
     */
    @GET("/nation/list/recommend")
    Object getRecommendedNations(kotlin.coroutines.Continuation<? super HotCountryBean> continuation);

    /**
     * The body map holds Boolean values, so each entry is serialized as a true or false flag
     * rather than a string.
     */
    @POST("/super/room/{roomId}/info")
    Object updateSuperRoomInfo(@Path("roomId") String roomId, @Body Map<String, Boolean> map, kotlin.coroutines.Continuation<Object> continuation);

    @POST("/room/{roomId}/share/im")
    Object shareRoomForIm(@Path("roomId") String roomId, @Body Map<String, String> map, kotlin.coroutines.Continuation<? super ShareRoomForIMBean> continuation);

    @GET("/activity/lucky_draw/pane")
    Object getLuckyDrawPane(kotlin.coroutines.Continuation<? super LuckyDrawPaneWrapper> continuation);

    @GET("/game/super_wheel/history")
    Object getSuperWheelHistory(kotlin.coroutines.Continuation<? super SuperWheelHistories> continuation);

    /**
     * The created wish list comes back as WishDataBean, the same model getWishListDetail returns,
     * so both replies can feed the same display code.
     */
    @POST("/room/{roomId}/wish_list/create")
    Object createWishList(@Path("roomId") String roomId, @Body CreateWishRequest createWishRequest, kotlin.coroutines.Continuation<? super WishDataBean> continuation);

    @GET("/room/{roomId}/summary_info")
    Object getRoomSummaryInfo(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super SummaryInfoBean> continuation);

    /**
     * Like rejectRoomFollowGuide, this posts a string map under the room path and expects no model
     * back.
     */
    @POST("/room/{roomId}/gift_rebate_guide/reject")
    Object rejectGiftRebateGuide(@Path("roomId") String roomId, @Body Map<String, String> map, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Locking, unlocking and editing the game topic code all post a string map and return no
     * model; the server response is only observed for success or failure.
     */
    @POST("/game_topic/code/lock")
    Object lockGameTopicCode(@Body Map<String, String> map, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Inviting sends string values while unlockRoomMike sends Integer values, so the value type
     * each map needs differs per endpoint and must match the declared generic.
     */
    @POST("/room/{roomId}/mike/invite")
    Object inviteRoomMike(@Path("roomId") String roomId, @Body HashMap<String, String> hashMap, kotlin.coroutines.Continuation<Object> continuation);

    @POST("/room/{roomId}/mike/unlock")
    Object unlockRoomMike(@Path("roomId") String roomId, @Body HashMap<String, Integer> hashMap, kotlin.coroutines.Continuation<? super RoomMicResponse> continuation);

    @POST("/game/lucky_wheel/close")
    Object closeLuckyWheel(@Body Map<String, String> map, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * The result is mapped to Unit, so a successful call yields no data; the caller learns only
     * that the delete was accepted or that an exception was thrown.
     */
    @POST("/room/{roomId}/greet_txt/del")
    Object deleteRoomGreetText(@Path("roomId") String roomId, @Body Map<String, String> map, kotlin.coroutines.Continuation<? super Unit> continuation);

    @GET("/user/list/interest")
    Object getInterestRooms(kotlin.coroutines.Continuation<? super RecommendRooms> continuation);

    /**
     * Fetches the full room by id alone; the lighter getRoomSummaryInfo and the flag-driven
     * aggregation endpoints cover narrower views of the same room.
     */
    @GET("/room/{roomId}")
    Object getRoom(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super FullRoomBean> continuation);

    /**
     * Super wheel calls split between this POST for placing a bet and GETs for info, history,
     * reward and result, the last two keyed by game_id.
     */
    @POST("/game/super_wheel/select")
    Object selectSuperWheelBet(@Body Map<String, String> map, kotlin.coroutines.Continuation<? super SuperWheelBetResult> continuation);

    /**
     * Reading the boss seat and sitting down in it both decode into BossSeatModel, so the sit-down
     * reply already carries the seat state.
     */
    @GET("/room/{roomId}/boss_seat/info")
    Object getBossSeatInfo(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super BossSeatModel> continuation);

    @POST("/family/recall/commit")
    Object commitFamilyRecall(@Body Map<String, String> map, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * The body is a ReportUserBeans object rather than a map, so its fields and their names are
     * fixed by that model's serialization.
     */
    @POST("/room/{roomId}/mike/report")
    Object reportRoomMike(@Path("roomId") String roomId, @Body ReportUserBeans reportUserBeans, kotlin.coroutines.Continuation<Object> continuation);

    @POST("/game/lucky_wheel/add_bean")
    Object addLuckyWheelBean(@Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    @POST("/game_topic/code/unlock")
    Object unlockGameTopicCode(@Body Map<String, String> map, kotlin.coroutines.Continuation<Object> continuation);

    @GET("/draw_wheel/luck_ranks")
    Object getGoldWheelLuckRanks(kotlin.coroutines.Continuation<? super GoldWheelLuckRanks> continuation);

    @GET("/room/{roomId}/wish_list/detail")
    Object getWishListDetail(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super WishDataBean> continuation);

    /**
     * userId is a String query parameter; Retrofit leaves a null query value out of the URL
     * instead of sending an empty parameter.
     */
    @GET("/user/ban/detail")
    Object getUserBanDetail(@Query("user_id") String userId, kotlin.coroutines.Continuation<? super UserBanDetail> continuation);

    @POST("/super/user/nick/delete")
    Object deleteSuperUserNick(@Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    @POST("/room/{roomId}/mike/bgm/play")
    Object playRoomMikeBgm(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super RoomMicResponse> continuation);

    @POST("/game_topic/code/edit")
    Object editGameTopicCode(@Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    @GET("/room/{roomId}/greet_txt/list")
    Object getRoomGreetTextList(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super RoomGreetTextBean> continuation);

    /**
     * The lock token is verified through a body map here, while getRoomAggregationInfo passes a
     * token as the room_lock_token query parameter.
     */
    @POST("/room/lock/token/verify")
    Object verifyRoomLockToken(@Body Map<String, String> map, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Cancelling and adding a shutup both reply with ForbidTalkBean, so the caller can update a
     * user's mute state from either reply.
     */
    @POST("/room/user/shutup/cancel")
    Object cancelUserShutup(@Body Map<String, String> params, kotlin.coroutines.Continuation<? super ForbidTalkBean> continuation);

    /**
     * The room is identified by a query parameter here, not by a path segment as in most room
     * endpoints.
     */
    @GET("/burst_crystal/info")
    Object getBurstCrystalInfo(@Query("room_id") String roomId, kotlin.coroutines.Continuation<? super BurstCrystalInfo> continuation);

    @POST("/room/pk/invitation/refuse")
    Object refuseRoomPkInvitation(@Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    @POST("/draw_wheel/task_receive")
    Object receiveDrawWheelTask(@Body Map<String, String> map, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Unkicking posts a string map under the room path; kicking uses KickTimeRequestParam instead,
     * so the two calls do not share a body type.
     */
    @POST("/room/{roomId}/unkick")
    Object unkickRoomUser(@Path("roomId") String roomId, @Body HashMap<String, String> hashMap, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Both PK lookups take a session id and a room id, but this method takes session first while
     * getRoomPkTopUsers takes room first; Retrofit uses the annotation names, so only the Java
     * argument order differs and swapping them sends wrong values.
     */
    @GET("/room/pk/session")
    Object getRoomPkSession(@Query("session_id") String sessionId, @Query("room_id") String roomId, kotlin.coroutines.Continuation<? super RoomPK> continuation);

    @POST("/room/{roomId}/mike_inviter/reject")
    Object rejectRoomMikeInvite(@Path("roomId") String roomId, @Body HashMap<String, String> hashMap, kotlin.coroutines.Continuation<Object> continuation);

    @GET("/game_topic/config")
    Object getGameTopicConfig(kotlin.coroutines.Continuation<? super GameRoomConfigModel> continuation);

    /**
     * Returns the top-user list for one room and one PK session, both required as query parameters
     * in room-then-session order.
     */
    @GET("/room/pk/top_users")
    Object getRoomPkTopUsers(@Query("room_id") String roomId, @Query("session_id") String sessionId, kotlin.coroutines.Continuation<? super RoomPKTopList> continuation);

    /**
     * The user id is a path segment here, so Retrofit URL-encodes it; the reply is not decoded
     * into a specific model.
     */
    @GET("/user/{userId}/room/status")
    Object getUserRoomStatus(@Path("userId") String userId, kotlin.coroutines.Continuation<Object> continuation);

    @GET("/gift/room_free_gift/records")
    Object getRoomFreeGiftRecords(kotlin.coroutines.Continuation<? super RoomFreeGiftClaimRecordsResponse> continuation);

    /**
     * Opening and closing a seat send string values, while lockRoomMike, unlockRoomMike and
     * upRoomMike send Integer values, even though all reply with RoomMicResponse.
     */
    @POST("/room/{roomId}/mike/close")
    Object closeRoomMike(@Path("roomId") String roomId, @Body HashMap<String, String> hashMap, kotlin.coroutines.Continuation<? super RoomMicResponse> continuation);

    @POST("/room/{roomId}/mike/reject")
    Object rejectRoomMike(@Path("roomId") String roomId, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * current_lv is a primitive int and therefore always sent, whereas a null room_id or seq is
     * dropped from the query by Retrofit.
     */
    @GET("/burst_crystal/my/result")
    Object getBurstCrystalMyResult(@Query("room_id") String roomId, @Query("current_lv") int currentLv, @Query("seq") String seq, kotlin.coroutines.Continuation<? super BurstCrystalMyResult> continuation);

    @POST("/room/{roomId}/mike/open")
    Object openRoomMike(@Path("roomId") String roomId, @Body HashMap<String, String> hashMap, kotlin.coroutines.Continuation<? super RoomMicResponse> continuation);

    /**
     * Room punishment uses a BanRoomRequestParam body, while createSuperRoomPunishEdit posts a
     * loose Map<String, Object>; the two create paths differ and are not interchangeable.
     */
    @POST("/super/room/{roomId}/punish/create")
    Object createSuperRoomPunish(@Path("roomId") String roomId, @Body BanRoomRequestParam banRoomRequestParam, kotlin.coroutines.Continuation<Object> continuation);

    @POST("/room/{roomId}/mike/accept")
    Object acceptRoomMike(@Path("roomId") String roomId, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Reads the wish list configuration for a room; the satisfy list endpoint below returns
     * WishSupportBean, a separate model.
     */
    @GET("/room/{roomId}/wish_list_config/list")
    Object getWishListConfig(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super WishConfigBean> continuation);

    /**
     * Unlike payRoomMember, this path has no room id segment, so any room or seat identifier must
     * travel inside the Integer-valued body map.
     */
    @POST("/room/mike/pay")
    Object payRoomMike(@Body Map<String, Integer> map, kotlin.coroutines.Continuation<? super RoomMikePayResponse> continuation);

    @GET("/room/{roomId}/wish_list_satisfy/list")
    Object getWishListSatisfy(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super WishSupportBean> continuation);

    /**
     * The plain wheel game runs through its own endpoints, create, start, join, add_coin, close
     * and info under /game/wheel, separate from the lucky wheel under /game/lucky_wheel.
     */
    @POST("/game/wheel/join")
    Object joinWheelGame(@Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Red packets use the lucky_bag paths: config, create, join and list, with create and join
     * taking typed request bodies.
     */
    @GET("/room/lucky_bag/list")
    Object getRoomLuckyBagList(@Query("room_id") String roomId, kotlin.coroutines.Continuation<? super RspRedPacketList> continuation);

    @GET("/game/super_wheel/reward")
    Object getSuperWheelReward(@Query("game_id") String gameId, kotlin.coroutines.Continuation<? super SuperWheelReward> continuation);

    /**
     * All three identifiers are optional String query parameters; any null one is omitted from the
     * URL by Retrofit.
     */
    @GET("/game/playing/status")
    Object getGamePlayingStatus(@Query("game_type") String gameType, @Query("game_id") String gameId, @Query("room_id") String roomId, kotlin.coroutines.Continuation<? super SquareGameStatus> continuation);

    @POST("/room/user/shutup/add")
    Object addUserShutup(@Body Map<String, String> params, kotlin.coroutines.Continuation<? super ForbidTalkBean> continuation);

    /**
     * Cancelling a role, setting a member and setting an admin all post a string map under the
     * room path and decode no reply model.
     */
    @POST("/room/{roomId}/role/cancel")
    Object cancelRoomRole(@Path("roomId") String roomId, @Body HashMap<String, String> hashMap, kotlin.coroutines.Continuation<Object> continuation);

    @GET("/room/mike/list")
    Object getRoomMikeList(kotlin.coroutines.Continuation<? super RoomMikeListResponse> continuation);

    /**
     * Several user ids must be joined by the caller into the single user_ids string; the separator
     * is chosen at the call site, and the reply wraps RoomMemberBean entries in ListBeanResponse.
     */
    @GET("/room/{roomId}/user_list/select")
    Object selectRoomUsers(@Path("roomId") String roomId, @Query("user_ids") String userIds, kotlin.coroutines.Continuation<? super ListBeanResponse<RoomMemberBean>> continuation);

    /**
     * The party application is sent as a typed RoomPartyApplyParam, and the created party is
     * returned as FullPartyBean.
     */
    @POST("/party/apply")
    Object applyParty(@Body RoomPartyApplyParam roomPartyApplyParam, kotlin.coroutines.Continuation<? super FullPartyBean> continuation);

    /**
     * Returns the current user's own state in the room as UserInRoomInfo, while
     * getRoomUserRelationInfo covers another user's relation to the room.
     */
    @GET("/room/{roomId}/my/info")
    Object getMyRoomInfo(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super UserInRoomInfo> continuation);
    /**
     * Posts only a string map with no room path segment, so the target user and room must be
     * identified inside that map.
     */
    @POST("/super/user/youme/kick")
    Object kickYoumeUser(@Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Updating returns one RoomGreetTextBean.RoomGreetTxt entry, whereas getRoomGreetTextList
     * returns the whole RoomGreetTextBean.
     */
    @POST("/room/{roomId}/greet_txt/update")
    Object updateRoomGreetText(@Path("roomId") String roomId, @Body Map<String, String> params, kotlin.coroutines.Continuation<? super RoomGreetTextBean.RoomGreetTxt> continuation);

    @POST("/room/{roomId}/follow_guide/reject")
    Object rejectRoomFollowGuide(@Path("roomId") String roomId, @Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * The regular room kick and kickSuperRoomUser take the same KickTimeRequestParam body and
     * differ only in the path prefix.
     */
    @POST("/room/{roomId}/kick")
    Object kickRoomUser(@Path("roomId") String roomId, @Body KickTimeRequestParam kickTimeRequestParam, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Joining a red packet is decoded into RspJoinRedPacket, separate from the RspCreateRedPacket
     * model used for creating one.
     */
    @POST("/room/lucky_bag/join")
    Object joinRedPacket(@Body ReqJoinRedPacket request, kotlin.coroutines.Continuation<? super RspJoinRedPacket> continuation);

    @GET("/super/room/{roomId}/punish_edit/info")
    Object getSuperRoomPunishEditInfo(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super LimitRoomInfo> continuation);

    /**
     * position is a primitive int path segment, so it is always present and written into the URL
     * as its decimal text.
     */
    @GET("/banner/{position}")
    Object getBanner(@Path("position") int position, kotlin.coroutines.Continuation<? super BannerBean> continuation);

    @POST("/room/clear/chat")
    Object clearRoomChat(@Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Warning texts are listed per room here and sent through sendSuperRoomWarnText, which posts a
     * string map under the same room path.
     */
    @GET("/super/room/{roomId}/warn_txt/list")
    Object getSuperRoomWarnTextList(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super WarnTextList> continuation);

    /**
     * Deleting a user's icon, nick and introduction all post a string map with no user id in the
     * path, so the target user goes in the map.
     */
    @POST("/super/user/icon/delete")
    Object deleteSuperUserIcon(@Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Punishment edit info for a user is keyed by the user_id query parameter, while the room
     * variant uses a path segment.
     */
    @GET("/super/user/punish/edit/info")
    Object getSuperUserPunishEditInfo(@Query("user_id") String userId, kotlin.coroutines.Continuation<? super LimitUserInfo> continuation);

    @GET("/super/room/{roomId}/punish/info")
    Object getSuperRoomPunishInfo(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super RoomBanDetail> continuation);

    /**
     * msg_id is a primitive long and is always sent, so callers need some value even when no
     * earlier message is known.
     */
    @GET(" /voice/list/room/{roomId}/offline_msg")
    Object getRoomOfflineMessages(@Path("roomId") String roomId, @Query("msg_id") long msgId, kotlin.coroutines.Continuation<? super OfflineRoomMessageBean> continuation);

    @GET("/gift/room_free_gift/rules")
    Object getRoomFreeGiftRules(kotlin.coroutines.Continuation<? super RoomFreeGiftRules> continuation);

    /**
     * Roshambo has three calls: pk and play post string maps and decode different models, and
     * status reads a round by room_id and round_id.
     */
    @POST("/game/roshambo/pk")
    Object playRoshamboPk(@Body Map<String, String> params, kotlin.coroutines.Continuation<? super RoomRoshamboGame> continuation);

    @GET("/family/recall/detail")
    Object getFamilyRecallDetail(kotlin.coroutines.Continuation<? super FamilyRecallModel> continuation);

    @POST("/game/wheel/close")
    Object closeWheelGame(@Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Both punishment edit calls take Map<String, Object> bodies, so values of mixed types are
     * serialized as given, and both resume with Unit, carrying no reply data.
     */
    @POST("/super/user/punish/edit/set")
    Object setSuperUserPunishEdit(@Body Map<String, Object> params, kotlin.coroutines.Continuation<Unit> continuation);

    @POST("/super/room/{roomId}/punish_edit/create")
    Object createSuperRoomPunishEdit(@Path("roomId") String roomId, @Body Map<String, Object> params, kotlin.coroutines.Continuation<Unit> continuation);

    @GET("/draw_wheel/info")
    Object getGoldWheelInfo(kotlin.coroutines.Continuation<? super GoldWheelInfo> continuation);

    /**
     * Both ids are separate path segments, each URL-encoded by Retrofit, and their order in the
     * URL is fixed by the template, not by argument names.
     */
    @GET("/room/{roomId}/user/{userId}/info")
    Object getRoomUserRelationInfo(@Path("roomId") String roomId, @Path("userId") String userId, kotlin.coroutines.Continuation<? super UserRelationInfo> continuation);

    @POST("/room/{roomId}/mike/up")
    Object upRoomMike(@Path("roomId") String roomId, @Body HashMap<String, Integer> map, kotlin.coroutines.Continuation<? super RoomMicResponse> continuation);

    /**
     * Creation needs a typed ReqCreateRedPacket body; the limits it should respect come from
     * getRoomRedPacketConfig.
     */
    @POST("/room/lucky_bag/create")
    Object createRedPacket(@Body ReqCreateRedPacket request, kotlin.coroutines.Continuation<? super RspCreateRedPacket> continuation);

    @GET("/room/lucky_bag/config")
    Object getRoomRedPacketConfig(kotlin.coroutines.Continuation<? super RspRoomRedPacketConfig> continuation);

    @GET("/draw_wheel/draw_logs")
    Object getGoldWheelDrawLogs(kotlin.coroutines.Continuation<? super GoldWheelDrawLogs> continuation);

    @POST("/room/{roomId}/mike/down")
    Object downRoomMike(@Path("roomId") String roomId, @Body HashMap<String, String> map, kotlin.coroutines.Continuation<? super RoomMicResponse> continuation);

    @POST("/room/pk/session/cancel")
    Object cancelRoomPkSession(@Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * With no leading slash, Retrofit resolves this path relative to the base URL's own path
     * instead of from the host root as the other endpoints do.
     */
    @GET("room/create")
    Object createRoom(kotlin.coroutines.Continuation<Object> continuation);

    /**
     * black_version is a primitive int and is always sent alongside the user id path segment.
     */
    @GET("/relation/list/{user_id}/black_uids")
    Object getBlackUserIds(@Path("user_id") String userId, @Query("black_version") int blackVersion, kotlin.coroutines.Continuation<? super BlackUserIdsBean> continuation);

    @POST("/gift/room_free_gift/report")
    Object reportRoomFreeGift(@Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    @POST("/super/user/introduction/delete")
    Object deleteSuperUserIntroduction(@Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Starting and creating a plain wheel game both decode into WheelGameModel, the same model the
     * lucky wheel endpoints use.
     */
    @POST("/game/wheel/start")
    Object startWheelGame(@Body Map<String, String> params, kotlin.coroutines.Continuation<? super WheelGameModel> continuation);

    @GET("/game/super_wheel/result")
    Object getSuperWheelResult(@Query("game_id") String gameId, kotlin.coroutines.Continuation<? super SuperWheelResult> continuation);

    @POST("/room/{roomId}/member/set")
    Object setRoomMember(@Path("roomId") String roomId, @Body HashMap<String, String> hashMap, kotlin.coroutines.Continuation<Object> continuation);

    @POST("/room/{roomId}/admin/set")
    Object setRoomAdmin(@Path("roomId") String roomId, @Body HashMap<String, String> hashMap, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Collecting and uncollecting carry only the room id in the path and send no body.
     */
    @POST("/room/{roomId}/collect")
    Object collectRoom(@Path("roomId") String roomId, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Starting a party posts a string map and decodes no model, unlike applyParty, which returns
     * FullPartyBean.
     */
    @POST("/party/start")
    Object startParty(@Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    @POST("/room/{roomId}/boss_seat/sit_down")
    Object sitDownBossSeat(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super BossSeatModel> continuation);

    @POST("/room/{roomId}/uncollect")
    Object uncollectRoom(@Path("roomId") String roomId, kotlin.coroutines.Continuation<Object> continuation);

    @POST("/game/wheel/create")
    Object createWheelGame(@Body Map<String, String> params, kotlin.coroutines.Continuation<? super WheelGameModel> continuation);

    @POST("/super/room/{roomId}/warn_txt/send")
    Object sendSuperRoomWarnText(@Path("roomId") String roomId, @Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    @POST("/game/lucky_wheel/join")
    Object joinLuckyWheel(@Body Map<String, String> map, kotlin.coroutines.Continuation<Object> continuation);

    @GET("/activity/lucky_draw/info")
    Object getLuckyDrawInfo(kotlin.coroutines.Continuation<? super LuckyDrawConfigModel> continuation);

    /**
     * Each map entry becomes its own query parameter; Retrofit throws if any key or value is null,
     * so the caller must filter them out first.
     */
    @GET("/game/lucky_wheel/info")
    Object getLuckyWheelInfo(@QueryMap Map<String, String> params, kotlin.coroutines.Continuation<? super WheelGameModel> continuation);

    @GET("/game/super_wheel/info")
    Object getSuperWheelInfo(kotlin.coroutines.Continuation<? super SuperWheelGameConfig> continuation);

    @POST("/game/roshambo/play")
    Object playRoshambo(@Body Map<String, String> params, kotlin.coroutines.Continuation<? super RoshamboPostResModel> continuation);

    @POST("/super/room/{roomId}/kick")
    Object kickSuperRoomUser(@Path("roomId") String roomId, @Body KickTimeRequestParam kickTimeRequestParam, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Accepting a PK invitation decodes a RoomPKInviteResultWrapper, whereas refusing it returns
     * no model.
     */
    @POST("/room/pk/invitation/accept")
    Object acceptRoomPkInvitation(@Body Map<String, String> params, kotlin.coroutines.Continuation<? super RoomPKInviteResultWrapper> continuation);

    /**
     * The punished user's id is a path segment and the details go in a BanUserRequestParam body.
     */
    @POST("/super/user/{userId}/punish/create")
    Object createSuperUserPunish(@Path("userId") String userId, @Body BanUserRequestParam banUserRequestParam, kotlin.coroutines.Continuation<Object> continuation);

    @POST("/game/interaction/close")
    Object closeGameInteraction(@Body Map<String, String> map, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Opening a lucky draw returns LuckyDrawResult, while the pane and info GETs return the
     * display and configuration models.
     */
    @POST("/activity/lucky_draw/open")
    Object openLuckyDraw(@Body Map<String, String> params, kotlin.coroutines.Continuation<? super LuckyDrawResult> continuation);

    /**
     * The lock body carries Integer values, the same value type unlockRoomMike uses for the
     * reverse action.
     */
    @POST("/room/{roomId}/mike/lock")
    Object lockRoomMike(@Path("roomId") String roomId, @Body HashMap<String, Integer> hashMap, kotlin.coroutines.Continuation<? super RoomMicResponse> continuation);

    /**
     * The eleven with_* flags are primitive ints and always sent, but room_lock_token is a String,
     * so passing null drops it from the query; arguments must be supplied in exactly this declared
     * order.
     */
    @GET("/room/{roomId}/aggr_info")
    Object getRoomAggregationInfo(@Path("roomId") String roomId,
                                  @Query("with_room_info") int withRoomInfo,
                                  @Query("with_my_info") int withMyInfo,
                                  @Query("with_mike_info") int withMikeInfo,
                                  @Query("with_summary_info") int withSummaryInfo,
                                  @Query("with_access_node") int withAccessNode,
                                  @Query("with_lucky_wheel_info") int lucky_wheel_info,
                                  @Query("with_game_info") int with_game_info,
                                  @Query("with_week_rank_info") int with_week_rank_info,
                                  @Query("with_game_wheel_info") int with_game_wheel_info,
                                  @Query("with_hour_rank_info") int withHourRankInfo,
                                  @Query("with_one_button_greet_info") int with_one_button_greet_info,
                                  @Query("room_lock_token") String room_lock_token,
                                  kotlin.coroutines.Continuation<? super RoomAggregationInfo> continuation);

    /**
     * Hour rank data can be read alone here or requested through the with_hour_rank_info flag of
     * getRoomAggregationInfo.
     */
    @GET("/room/{roomId}/hour_rank_info")
    Object getRoomHourRankInfo(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super HourRankInfo> continuation);

    /**
     * Reads the current seat state and decodes it into RoomMicResponse, the same model the
     * seat-changing calls return.
     */
    @GET("/room/{roomId}/mike/info")
    Object getRoomMikeInfo(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super RoomMicResponse> continuation);

    @GET("/game/roshambo/status")
    Object getRoshamboStatus(@Query("room_id") String roomId, @Query("round_id") String roundId, kotlin.coroutines.Continuation<? super RoshamboStatusModel> continuation);

    /**
     * Adding coins posts a string map and returns no model, so the caller learns the new pot only
     * by reading getWheelGameInfo.
     */
    @POST("/game/wheel/add_coin")
    Object addWheelGameCoin(@Body Map<String, String> params, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Like getLuckyWheelInfo, every map entry becomes a query parameter, and a null key or value
     * makes Retrofit throw before sending.
     */
    @GET("/game/wheel/info")
    Object getWheelGameInfo(@QueryMap Map<String, String> params, kotlin.coroutines.Continuation<? super WheelGameModel> continuation);
}
