/*
 * Sends room gifts over the socket path. Each call shows a local combo message when the balance
 * suffices, then batches repeated sends per target key. The first send for a key goes out at once,
 * and later sends within a second add to a pending count that is flushed in one request.
 * prepareSendMessage builds a content id for each request and registers it with the room config
 * before asking the controller to send.
 */
package gift.send

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.EncryptUtils
import eventbus.EventBus
import app.gift8.EmptyGiftPanelAction
import app.gift8.GiftComboHandler
import app.gift8.MedalGiftHandler

import app.room.contract.RoomController
import app.util3.ServerClock
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.gift.SendInfo
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.gift.net.GiftSendParam
import club.dratenia.mgvoice.m_room.model.message.RoomGiftMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.Locale
import java.util.UUID

class SendGiftWithWebSocket(fragment: FragmentActivity?, roomManager: RoomController?, category: GiftCategoryItem, giftFrom: String, emptyAction: EmptyGiftPanelAction?, lifecycleHelper: Any?, private val giftComboHandler: GiftComboHandler?, private val medalGiftHandler: MedalGiftHandler?) : BaseGiftSender(fragment, roomManager, category, giftFrom) {
    /**
     * Combo total so far for lastKey; it is reset when a new combo starts.
     */
    private var totalCount = 0
    private var lastSendTime = 0L
    private var giftAmount = 1
    private var comboSeq: String = ""
    private var lastKey: String = ""
    /**
     * Per-key batch of sends awaiting the one-second flush; send_num here counts only the sends
     * after the first.
     */
    private val pendingParams = HashMap<String, GiftSendParam>()

    override fun sendGift(giftResBean: GiftResBean?, sendType: Int, users: List<User>, amount: Int, roomManager: RoomController) {
        // Throws NullPointerException at once when the gift is null.
        giftResBean!!
        this.giftAmount = amount
        val currentUser = UserCenterManager.getUser()
        val from = currentUser?.accountBean
        val giftId = giftResBean.id
        val roomNo = roomManager.getRoomName()
        val targetId = users.joinToString(",", transform = UserIdSelector())
        var showResult = false
        // The balance check runs only for gifts whose gift_type is not 3, that are neither
        // blind-box nor box gifts, and whose count is not above zero. Any other gift leaves
        // showResult false and skips the local combo message.
        if (giftResBean.gift_type != 3 && !giftResBean.isBlindBoxGift() && !giftResBean.isBoxGift() && giftResBean.count <= 0) {
            if (from != null) {
                // Bean gifts are priced in beans and others in coins, using the discounted price
                // when discountEnable is 1; for example, a price of 10 and an amount of 5 need a
                // balance of at least 50.
                val price = if (giftResBean.isBeanGift()) {
                    if (giftResBean.discountEnable == 1) giftResBean.discountBeanPrice else giftResBean.beanPrice
                } else {
                    if (giftResBean.discountEnable == 1) giftResBean.discountPrice else giftResBean.price
                }
                showResult = if (giftResBean.isBeanGift()) {
                    from.beans >= price.toDouble() * giftAmount
                } else {
                    from.coin >= price.toDouble() * giftAmount
                }
            }
        }
        // Identifies both a combo and a batch: the same gift, the same targets, the same room and
        // the same send type.
        val key = "$giftId+$targetId+$roomNo+$sendType"
        if (showResult) {
            var giftMessageBean = GiftMessageBean()
            giftMessageBean.fromUser = UserCenterManager.getUser()
            giftMessageBean.toUsers = users
            giftMessageBean.mGiftResBean = giftResBean
            var seq: String
            var total: Int
            // Same gift to the same targets within 3 s continues the current combo
            if (System.currentTimeMillis() - lastSendTime < 3000L && lastKey == key) {
                // For example, sending 2 and then 3 of one gift within 3 s keeps the same
                // sequence, with a total of 5.
                seq = comboSeq
                total = totalCount + amount
            } else {
                totalCount = 0
                seq = UUID.randomUUID().toString()
                total = amount
            }

            var sendInfo = SendInfo()
            sendInfo.giftAmount = amount
            sendInfo.totalCount = total
            var roomBean = roomManager.getRoomInfo()
            sendInfo.roomShowId = roomBean?.show_id
            sendInfo.sendType = sendType
            sendInfo.comboSeq = seq
            giftMessageBean.sendInfo = sendInfo

            val message = RoomGiftMessage()
            message.mGiftMessageBean = giftMessageBean
            message.isLocal = true
            giftResBean.id

            // Saved only after a shown send, so a failed balance check neither starts nor extends
            // a combo.
            comboSeq = seq
            lastSendTime = System.currentTimeMillis()
            totalCount = total
            lastKey = key
            EventBus.post("tag_self_send_gift", message)
            giftComboHandler?.invoke(giftMessageBean, category)
        } else {
            // Without a balance pass the handler still gets a bean, but one with no sendInfo.
            giftComboHandler?.invoke(GiftMessageBean().apply {
                fromUser = UserCenterManager.getUser()
                toUsers = users
                mGiftResBean = giftResBean
            }, category)
        }

        // For example, with three taps of 1 within a second, the first is sent at once with 1, the
        // next two raise send_num to 2, and the flush sends 2.
        var giftSendParam = pendingParams[key]
        if (giftSendParam != null) {
            giftSendParam.send_num = giftSendParam.send_num + amount
        } else {
            giftSendParam = GiftSendParam(giftId, targetId, amount, roomNo, sendType, giftResBean.getRealPrice(), "")
            prepareSendMessage(roomNo, targetId, giftId, giftSendParam, roomManager, users, amount, sendType, giftResBean)
            // Reset after the immediate send, so send_num holds only the amount still unsent.
            giftSendParam.send_num = 0
            pendingParams[key] = giftSendParam
            // Throws if fragment is null; the delayed flush is cancelled along with this lifecycle
            // scope.
            var scope = fragment!!.lifecycleScope
            // Repeated sends within one second are collected and flushed together
            scope.launch {
                delay(1000L)
                var param = pendingParams[key]
                if (param != null && param.send_num != 0) {
                    prepareSendMessage(roomNo, targetId, giftId, param, roomManager, users, param.send_num, sendType, giftResBean)
                }
                // Removed even when nothing was pending, so the next send for this key starts a
                // fresh batch.
                pendingParams.remove(key)
            }
        }
    }

    private fun prepareSendMessage(roomNo: String?, targetId: String?, giftId: Long, giftSendParam: GiftSendParam, roomManager: RoomController, users: List<User>, amount: Int, sendType: Int, giftResBean: GiftResBean) {
        // The cid is the lowercase MD5 hex of the room, sender id, targets, gift id and
        // server-clock time concatenated without separators; a null part is appended as "null".
        var timestamp = ServerClock.getInstance().getElapsedMillis()
        val sb = StringBuilder()
        val args = arrayOf(roomNo, UserCenterManager.getId(), targetId, giftId.toString(), timestamp.toString())
        for (i in args.indices) {
            sb.append(args[i])
        }
        var cid = EncryptUtils.encryptMD5ToString(sb.toString())
        cid = cid.lowercase(Locale.ENGLISH)
        giftSendParam.cid = cid

        val giftSendRequest = GiftSendRequest(cid, category, giftFrom, roomManager, users, amount, sendType, giftResBean)
        giftSendRequest.sendWay = "ws"
        val presenter = roomManager.getRoomConfig()
        if (presenter != null) {
            // Stored under the cid; this step is skipped when the room config is null.
            presenter.pendingGiftMessages.put(cid, giftSendRequest)
        }

        // The controller's result goes to the medal handler along with the gift and category.
        val canSend = roomManager.canSendGift(giftSendParam)
        medalGiftHandler?.invoke(canSend, giftResBean, category)
    }

}
