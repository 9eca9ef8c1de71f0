/*
 * Sends the analytics events for a successful gift send. A Torririx event with the given identify
 * map is always reported, but the richer room events are sent only when a room controller exists.
 * From room state and the arguments it derives the sender's role and mic state, the receiver
 * position, the gift range, the total coin value and the currency. It then emits a
 * torririx_sendGift event and a torririx_clickSendGiftBt event whose result is success.
 */
package gift.send

import android.app.Activity
import app.common.context.AppContextHolder
import app.common.context.DateFormatter
import app.game.h5.StoreStatParams
import app.gift2.resolveChannel
import app.lifecycle.ForegroundTracker
import app.room.contract.RoomController
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import club.dratenia.mgvoice.m_room.room.RoomActivity

/**
 * 礼物发送统计上报
 */
object GiftStatReporter {
    // 单个礼物发送统计上报
    @JvmStatic
    fun reportGiftSent(
        category: GiftCategoryItem,
        singleIdentify: LinkedHashMap<String, Any>,
        giftReceiverUsers: List<User>, giftResBean: GiftResBean,
        amount: Int, micRange: Int,
        roomManager: RoomController?, price: Long, giftFrom:String
    ) {
        TorririxStatReporter.report(AppContextHolder.context,
            "send_gift_success",
            singleIdentify)

        // 统计上报
        if(roomManager == null) {
            // Without a room controller, only the Torririx event above is sent.
            return
        }
        val roomId: String = roomManager.getRoomName()
        val hostId: String = roomManager.getRoomId()
        val userInRoom: UserInRoomInfo? = roomManager.getUserInRoom()
        val role: String = if(userInRoom == null) "" else (userInRoom.role ?: "")
        var roomPosition: String?
        val muted: Boolean = roomManager.isMuted(UserCenterManager.getId())

        var beRoomPosition: String?
        roomPosition = if(muted) "up" else "down"
        beRoomPosition = "down"
        // The receiver is checked only when micRange is 1 and there is exactly one receiver: the
        // result is "up" if that receiver isMuted, else "down". Every other case reports "multi",
        // including micRange 1 with several receivers.
        if((micRange == 1 && giftReceiverUsers.size == 1)) {
            // 赠送给单个用户
            val giftTo = giftReceiverUsers[0]
            if(roomManager.isMuted(giftTo.id)) {
                beRoomPosition = "up"
            }
        } else {
            // 赠送给多个用户
            beRoomPosition = "multi"
        }
        val userList: MutableList<User> = ArrayList<User>()
        // The current user is dropped from the receivers, so gifts to oneself add nothing to the
        // price or the total count below.
        for(user in giftReceiverUsers) {
            // 排除自己
            if(user.id != UserCenterManager.getId()) {
                userList.add(user)
            }
        }
        // Example: with a real price of 10, receivers A, B and the sender, and amount 5, userList
        // holds 2, so realPrice is 10 * 2 * 5 = 100.
        val realPrice: Long = giftResBean.getRealPrice() * userList.size * amount
        // The gift's 1-based page in its category, as the other channels report it.
        val pageNum: Int =
            resolveChannel("room").getGiftPage(category, giftResBean.id)
        GiftCategoryItem.createGiftCategory()
        val giftId: Long = giftResBean.id
        val size: Int = userList.size
        val bizType: Int = giftResBean.biz_type
        GiftCategoryItem.createGiftCategory()
        // A biz_type of 7 reports "bean"; every other value reports "coin".
        val currencyType =
            if((bizType == 7)) "bean" else "coin"

        val statParams: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>()
        statParams["torririx_roomId_var"] = roomId
        statParams["torririx_hostId_var"] = hostId
        // The value is yes when the value from getRoomId equals the current user's id.
        statParams["torririx_isMyRoom_var"] =
            StoreStatParams.boolToYesNo(hostId == UserCenterManager.getId())
        var identity: String?
        // member 普通成员，admin 房管，owner 房主
        if(role == "owner") {
            identity = "host"
        } else if(role == "admin") {
            identity = "manager"
        } else if(role == "member") {
            identity = "member"
        } else {
            identity = "visitor"
        }
        statParams["torririx_identity_var"] = identity

        // 上下麦状态
        statParams["torririx_roomPosition_var"] = roomPosition
        // 来源位置
        var roomPos: String?
        val activity: Activity? = ForegroundTracker.getInstance().getCurrentActivity()
        // The source position prefers the foreground RoomActivity's source name and falls back to
        // giftFrom when another activity, or none, is in front.
        if(activity is RoomActivity) {
            roomPos = (activity as RoomActivity).getRoomSourceName()
        } else {
            roomPos = giftFrom
        }
        statParams["torririx_roomPos_var"] = roomPos

        // 对方位置
        statParams["torririx_beRoomPosition_var"] = beRoomPosition

        // 赠送范围
        var giftRange: String?
        if(micRange == 2) {
            giftRange = "allMic"
        } else if(micRange == 3) {
            giftRange = "all"
        } else if(micRange == 4) {
            giftRange = "multiMic"
        } else {
            giftRange = "single"
        }
        statParams["torririx_giftRange_var"] = giftRange

        // 礼物ID
        statParams["torririx_giftId_var"] = giftId.toString() + ""
        statParams["torririx_coinNum_var"] = realPrice
        statParams["torririx_pageNum"] = pageNum.toString()
        statParams["torririx_singleIdentify_var"] =
            DateFormatter.format((System.currentTimeMillis() / 1000), "yyyy-MM-dd HH:mm:ss")
        // The unit price comes from the price argument, not from the getRealPrice value used for
        // the total.
        statParams["torririx_giftUnitPrice_var"] = price.toString() + ""
        // 数量
        statParams["torririx_giftPerNum_var"] = amount.toString()
        // 总数量（全麦数量）
        statParams["torririx_giftAllNum_int"] = amount * size
        // 货币类型
        statParams["torririx_currencyType_var"] = currencyType
        // 入口位置
        statParams["torririx_entrancePosition_var"] = giftFrom
        // 礼物面板组件的名字
        statParams["torririx_pannelName_var"] = category.categoryName
        // 打点
        SalamStatManager.getInstance().statEvent("torririx_sendGift", statParams)


        // 打点
        val clickSendGiftBtParams: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        clickSendGiftBtParams["torririx_giftId_var"] = giftId.toString() + ""
        clickSendGiftBtParams["torririx_giftRange_var"] = giftRange
        clickSendGiftBtParams["torririx_pannelName_var"] = category.categoryName
        clickSendGiftBtParams["torririx_operateResult_var"] =
            "success"
        SalamStatManager.getInstance().statEvent("torririx_clickSendGiftBt", clickSendGiftBtParams)
    }


}
