/*
 * Sends a gift through an HTTP request inside the activity's lifecycle coroutine scope. It builds
 * a cid, registers a GiftSendRequest as pending in the room config under that cid, then awaits the
 * request. On success the returned message goes to successCallback. On failure the panel's loading
 * state is hidden and the matching pending request goes to the room activity's failure handler.
 * fragment and gift must be non-null, as both are force-unwrapped.
 */
package gift.send

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.util3.ServerClock
import app.common.withHttpResultContext
import app.family.rank.RankStateSupplier
import app.gift.api.roomGiftSend
import app.gift8.GiftCategorySelector
import app.gift8.GiftSentCallback
import com.blankj.utilcode.util.EncryptUtils
import app.room.contract.RoomController
import room.presenter.RoomAggregationPresenter
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.OuterActivityHolder
import org.json.JSONObject
import java.util.Locale

/**
 * 通过http接口发送礼物
 */
class HttpGiftSender(
    fragment: FragmentActivity?,
    roomManager: RoomController?,
    category: GiftCategoryItem,
    giftFrom: String,
    rankStateSupplier: RankStateSupplier?,
    private val errorCallback: GiftCategorySelector?,
    private val successCallback: GiftSentCallback?
) : BaseGiftSender(fragment, roomManager, category, giftFrom) {
    override fun sendGift(gift: GiftResBean?, rangeType: Int, users: List<User>, sendCount: Int, rManager: RoomController) {
        // launchWhenCreated runs the block only once the activity's lifecycle has reached at least
        // the created state.
        this.fragment!!.lifecycleScope.launchWhenCreated {
            // The cid is the lowercase MD5 hex of the room name, sender id, comma-joined receiver
            // ids, gift id and the elapsed-millis clock reading. Repeated sends of the same gift
            // to the same users therefore get distinct ids whenever the clock reading differs.
            val md5Str: String = EncryptUtils.encryptMD5ToString(
                StringBuilder().apply {
                    this.append(rManager.getRoomName())
                    this.append(UserCenterManager.getId())
                    this.append(users.joinToString(",") { it.id })
                    this.append(gift!!.id)
                    this.append(ServerClock.getInstance().getElapsedMillis().toString() + "")
                }.toString()
            ).lowercase(Locale.ENGLISH)

            val request: GiftSendRequest = GiftSendRequest(md5Str, category, giftFrom, rManager, users, sendCount, rangeType, gift!!)
            request.sendWay = "http"
            val config: RoomAggregationPresenter? = rManager.getRoomConfig()
            // The request is registered before the call so that a failure can find it by cid. If
            // getRoomConfig returns null, nothing is registered and the failure path finds nothing
            // to report. This method does not remove the entry on success.
            config?.pendingGiftMessages?.put(md5Str, request)

            // rangeType is sent as the range and getRealPrice as the price, together with the cid.
            val result: CoroutineHttpResult<GiftMessageBean> = withHttpResultContext { roomGiftSend(gift, users, sendCount, rManager.getRoomName(), rangeType, gift.getRealPrice(), md5Str) }
            if(result.isSuccessFulAndDataNotNull()) {
                val data: GiftMessageBean = result.data as GiftMessageBean
                if(successCallback != null) {
                    successCallback.invoke(data)
                }
            } else {
                val code: Int? = result.code
                val errMsg: String? = result.errMsg
                val errData: JSONObject? = result.errData
                // With no errorCallback, a failure gets no handling here, not even hiding the
                // loading state.
                if(errorCallback != null) {
                    val exception: Exception? = result.exception
                    val panel: GiftPanel = errorCallback.panel
                    // 清除Loading
                    panel.sendAmountSelectView?.hideLoading()

                    // 响应错误处理
                    val cid: String = request.cid
                    // Reporting a failure needs both code and errMsg plus a room callback. The
                    // pending request is looked up through the room activity's own config, not
                    // through rManager, and is reported only if it is still pending.
                    if(code != null && errMsg != null) {
                        val roomCallback: OuterActivityHolder? = panel.roomCallback
                        if(roomCallback != null) {
                            val roomActivity: RoomActivity = roomCallback.activity
                            val config: RoomAggregationPresenter? = roomActivity.roomState.getRoomConfig()
                            if(config != null) {
                                val pendingRequest: GiftSendRequest? = config.removePendingGift(cid)
                                if(pendingRequest != null) {
                                    roomActivity.onRequestFailed(pendingRequest, exception, code, errMsg, errData)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
