/*
 * Suspend wrappers around the gift API from getGiftApi, turning app-level arguments into request
 * values.
 */
package app.gift.api

import app.gift.client.getGiftApi
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.gift.configv2.model.GiftConfig
import club.dratenia.mgvoice.gift.net.GiftSendParam

suspend fun getGiftBoxRealUserOnline2(giftBoxId: String) =
    getGiftApi().fetchRoomOnlineUsers(giftBoxId, 20)


/**
 * Source picks the config type: "im" gives 2, "ovo" gives 3, and any other value gives 1.
 */
suspend fun getGiftConfig(source: String, receiveId: Int): GiftConfig {
    return when (source) {
        "im" -> getGiftApi().fetchGiftConfig(2, receiveId)
        "ovo" -> getGiftApi().fetchGiftConfig(3, receiveId)
        else -> getGiftApi().fetchGiftConfig(1, receiveId)
    }
}


/**
 * Receiver ids are joined with commas, and a null user is written as the text null, so users 5 and
 * null give "5,null".
 */
suspend fun roomGiftSend(giftDetailBean: GiftResBean, toIdsList: List<User?>, num: Int, liveId: String, bizSource: Int, luckId: Long, cpId: String) = getGiftApi().sendGift(
        GiftSendParam(giftDetailBean.id, toIdsList.joinToString(",") { segment -> segment?.id.toString() }, num,
                liveId, bizSource, luckId, cpId))
