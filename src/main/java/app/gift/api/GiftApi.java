/*
 * Retrofit service for gift endpoints. Each method takes a Kotlin Continuation, so callers use it
 * as a suspend function that returns the parsed config, the sent-gift message or the online-user
 * list.
 */
package app.gift.api;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean;
import club.dratenia.mgvoice.gift.GiftOnlineUser;
import club.dratenia.mgvoice.gift.configv2.model.GiftConfig;
import club.dratenia.mgvoice.gift.net.GiftSendParam;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GiftApi {
    @retrofit2.http.GET("config/gifts")
    Object fetchGiftConfig(@Query("biz_type") int bizType
            , @Query("is_first") int isFirst
            , kotlin.coroutines.Continuation<? super GiftConfig> continuation);

    @POST("gift/send")
    Object sendGift(@retrofit2.http.Body GiftSendParam param, kotlin.coroutines.Continuation<? super GiftMessageBean> continuation);

    /**
     * The leading slash resolves this path against the host root instead of the base URL's path,
     * unlike the two relative paths above.
     */
    @retrofit2.http.GET("/room/{roomId}/user_list/gift_obj/v2")
    Object fetchRoomOnlineUsers(@Path("roomId") String roomId
            , @Query("count") int userCount
            , kotlin.coroutines.Continuation<? super GiftOnlineUser> continuation);
}
