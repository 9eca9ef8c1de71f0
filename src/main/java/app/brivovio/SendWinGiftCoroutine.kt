package app.brivovio

import androidx.lifecycle.viewModelScope

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_room.room.minigame.model.BrivoVioGift
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.BrivoVioWinDialogFragment

import app.util3.ServerClock
import digest.HashUtils
import giftapi.SendGiftCall
import gifterror.GiftErrorHandler
import giftreport.GiftReporter
import http.HttpRequests
import launcher.ScopeLauncher
import pagesource.PageSources
import toast.Toasts

import java.util.Locale

/**
 * Sends the won gift to the given users. On success it refreshes, reports and dismisses; on
 * failure it keeps the dialog and handles the error.
 */
suspend fun sendWinGift(
    fragment: BrivoVioWinDialogFragment,
    reward: BrivoVioGift,
    users: List<User>
) {
    val owner = fragment.ownerLazy.value
    val giftCostPrice = reward.realPrice
    // Request signature: the concatenated fields, hashed and lower-cased
    val signRaw = listOf(
        owner,
        UserCenterManager.getId(),
        users.joinToString(",") { it.id },
        reward.id.toString(),
        ServerClock.getInstance().now().toString()
    ).joinToString("")
    // The signature covers owner, current user id, comma-joined recipient ids, gift id and server
    // time, joined with no separator. Changing the order changes the hash.
    val sign = HashUtils.hash(signRaw).lowercase(Locale.ENGLISH)
    val result = HttpRequests.execute(
        SendGiftCall(reward, users, 1, owner, 1, giftCostPrice, sign, null)
    )
    val bpCategoryItem = GiftCategoryItem.getDefault()
    if (result.isSuccessFulAndDataNotNull()) {
        val gainBpViewModel = fragment.viewModelProvider
        // Runs in the view model's scope, so it keeps going after the dialog is dismissed below.
        ScopeLauncher.launch(gainBpViewModel.viewModelScope, null, CountryLoadCallback(gainBpViewModel, null))
        GiftReporter.reportSend(
            bpCategoryItem,
            linkedMapOf(
                "gift" to result.data!!.toString()
            ),
            users,
            reward,
            1,
            1,
            PageSources.from(fragment),
            1L,
            "turntableGameReward"
        )
        fragment.dismiss()
    } else {
        // Cleared so the result can be shown again after the failed send.
        fragment.isResultShown = false
        // A missing result code is passed on as 0.
        val msg = result.code ?: 0
        GiftErrorHandler.handle(
            reward,
            msg,
            bpCategoryItem,
            1,
        )
        result.errMsg?.let { Toasts.show(it) }
    }
}
