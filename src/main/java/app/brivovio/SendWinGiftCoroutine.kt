/*
 * Sends a wheel reward as a room gift to the chosen users, then handles the outcome on the win
 * dialog. A signature is hashed from the owner, current user, recipient ids, reward id and server
 * clock reading, and is sent with the request. On success it refreshes the balance, reports the
 * sent gift and dismisses the dialog. On failure it clears isResultShown, reports the error code
 * and toasts any message.
 */
package app.brivovio

import androidx.lifecycle.viewModelScope

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelGift
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelWinDialogFragment

import app.util3.ServerClock
import com.blankj.utilcode.util.EncryptUtils
import app.gift.api.roomGiftSend
import app.gift8.GiftStatsReporter
import gift.send.GiftStatReporter
import app.common.withHttpResultContext
import kotlinx.coroutines.launch
import club.dratenia.mgvoice.m_room.room.RoomActivity
import toast.ToastUtil

import java.util.Locale

suspend fun sendWinGift(
    fragment: SuperWheelWinDialogFragment,
    reward: SuperWheelGift,
    users: List<User>
) {
    // Reading value initializes the lazy owner on first access, and a null owner is sent as an
    // empty string.
    val owner = fragment.ownerLazy.value
    val giftCostPrice = reward.getRealPrice()
    // Request signature: the concatenated fields, hashed and lower-cased
    val signRaw = listOf(
        owner.orEmpty(),
        UserCenterManager.getId(),
        users.joinToString(",") { it.id },
        reward.id.toString(),
        ServerClock.getInstance().getElapsedMillis().toString()
    ).joinToString("")
    val sign = EncryptUtils.encryptMD5ToString(signRaw).lowercase(Locale.ENGLISH)
    val result = withHttpResultContext {
        roomGiftSend(reward, users, 1, owner.orEmpty(), 1, giftCostPrice, sign)
    }
    val bpCategoryItem = GiftCategoryItem.createGiftCategory()
    if (result.isSuccessFulAndDataNotNull()) {
        val gainBpViewModel = fragment.viewModelProvider
        // The balance fetch is launched, not awaited, so the dismissal below does not wait for it.
        gainBpViewModel.viewModelScope.launch { fetchBalance(gainBpViewModel) }
        GiftStatReporter.reportGiftSent(
            bpCategoryItem,
            linkedMapOf(
                "gift" to result.data!!.toString()
            ),
            users,
            reward,
            1,
            1,
            (fragment.activity as? RoomActivity)?.roomState,
            1L,
            "turntableGameReward"
        )
        fragment.dismiss()
    } else {
        fragment.isResultShown = false
        // A missing result code is reported as 0.
        val msg = result.code ?: 0
        GiftStatsReporter.reportSendGift(
            reward,
            msg,
            bpCategoryItem,
            1,
        )
        result.errMsg?.let { ToastUtil.show(it) }
    }
}
