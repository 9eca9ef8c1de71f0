/*
 * Sends a wish request built by WishCreateClickListener and handles the reply for MakeWishDialog.
 * On success it shows a toast, dismisses the dialog and reports one stat event per wished gift. On
 * failure it only logs the server's error message and leaves the dialog open.
 */
package app.room.dialog2

import app.common.withHttpResultContext
import app.room.api.createWishToServerCoroutine
import app.image.EventBus
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.CreateWishRequest
import club.dratenia.mgvoice.core.model.WishDataBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.dialog.MakeWishDialog
import logging.Logger
import kotlin.jvm.internal.Ref
import app.util3.ResIdToastRunnable

 internal class CreateWishCoroutine(
    private val dialog: MakeWishDialog,
    private val request:Ref.ObjectRef<CreateWishRequest>
) {

    suspend fun run(){
        // The cast throws ClassCastException if titleLazy holds anything but a String.
        val title = dialog.titleLazy.value as String
        val postDataRequest1 = request.element
        val httpContext =
            withHttpResultContext { createWishToServerCoroutine(title, postDataRequest1) }
        if (httpContext.successFul) {
            EventBus.post(ResIdToastRunnable(R.string.setting_success))
            dialog.dismiss()

            // count is the number of wished gifts. For example, 3 items send 3 events, each with
            // torririx_wishNum_var "3".
            val wishResult = httpContext.data as WishDataBean?
            val count = wishResult?.wish_good_info?.size ?: 0

            // With no reward selected, the reward field is sent as an empty string.
            val giftReward = dialog.selectedReward?.content ?: ""
            // A null or empty gift list sends no events, although the toast and dismissal have
            // already happened.
            if (count > 0 && wishResult != null) {
                for (bean in wishResult.wish_good_info ?: emptyList()) {
                    val pairs = mapOf(
                        "torririx_giftId_var" to bean.id.toString(),
                        "torririx_wishId_var" to wishResult.id.toString(),
                        "torririx_giftPerNum_var" to bean.wish_count.toString(),
                        "torririx_rewardWay_var" to giftReward,
                        "torririx_wishNum_var" to count.toString()
                    )
                    SalamStatManager.getInstance()
                        .statEvent("torririx_setWishSuccess", pairs)
                }
            }
        } else {
            // A failure without an error message is dropped silently.
            httpContext.errMsg?.let {
                Logger.error(it)
            }
        }
    }

}
