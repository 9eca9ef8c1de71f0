package app.gift.api;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean;
import club.dratenia.mgvoice.gift.GiftOnlineUser;
import club.dratenia.mgvoice.gift.configv2.model.GiftConfig;
import club.dratenia.mgvoice.gift.net.GiftSendParam;

import f00.o_2;
import f00.s_2;
import f00.t_2;

public interface GiftApi {
    /**
     * Each call takes a trailing continuation typed with its result: GiftConfig, GiftMessageBean
     * or GiftOnlineUser.
     */
    @f00.f_2("config/gifts")
    Object fetchGiftConfig(@t_2("biz_type") int bizType
            , @t_2("is_first") int isFirst
            , kotlin.coroutines.Continuation<? super GiftConfig> continuation);

    @o_2("gift/send")
    Object sendGift(@f00.a_2 GiftSendParam param, kotlin.coroutines.Continuation<? super GiftMessageBean> continuation);

    /**
     * roomId fills the {roomId} segment of the path.
     */
    @f00.f_2("/room/{roomId}/user_list/gift_obj/v2")
    Object fetchRoomOnlineUsers(@s_2("roomId") String roomId
            , @t_2("count") int userCount
            , kotlin.coroutines.Continuation<? super GiftOnlineUser> continuation);
}
