/*
 * Sends chat gifts on the "im" channel and reacts to send failures by their error code. Depending
 * on the code, it reports click stats, opens a recharge dialog or marks the channel's gift data as
 * not loaded. sendGift builds the request through GiftUtils, runs it on io, observes it on the
 * main thread, and hands the reply to a new GiftSendCallback. The context is held through a
 * SoftReference, so UI steps are skipped when it has been cleared or is not a FragmentActivity. As
 * a lifecycle observer, it only disposes statTracker on destroy.
 */
package app.gift.send

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.billing.RechargeConfirmDialog
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem

import app.gift2.resolveChannel

import java.lang.ref.SoftReference

import app.chat.view.logDebug

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.chat.handlers2.GiftSendFailureCallback
import app.chat.handlers2.GiftSendSuccessCallback
import app.gift.panel2.GiftUtils
import club.dratenia.mgvoice.m_message.message.IMChatGift

class GiftSendErrorHandler(val contextRef: SoftReference<Context>) :
    DefaultLifecycleObserver {

    val statTracker = CompositeDisposable()

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {
        statTracker.dispose()
    }

    /**
     * Sends the chat gift of the message clientId on the "im" channel to its first receiver; the
     * reply goes to GiftSendCallback (success, failure, stats).
     */
    fun sendGift(
        clientId: String,
        gift: IMChatGift,
        form: String,
        category: GiftCategoryItem,
        success: GiftSendSuccessCallback,
        failure: GiftSendFailureCallback
    ) {
        // Without a resource bean, nothing is sent and neither callback is called.
        val giftRes = gift.giftResBean ?: return
        // The price comes from getRealPrice. The receiver is the first receiver's id or an empty
        // string, and the amount defaults to 1 when there is no send info.
        GiftUtils.createSendGiftCall(
            "im",
            clientId,
            giftRes.getRealPrice().toLong(),
            giftRes.id,
            gift.toUser?.firstOrNull()?.id.orEmpty(),
            gift.sendInfo?.giftAmount ?: 1,
            "",
            0
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(GiftSendCallback(success, gift, form, this, category, failure))
    }

    fun handleSendError(
        exception: Throwable?,
        category: GiftCategoryItem,
        code: Int,
        message: String,
        giftBean: GiftResBean?
    ) {
        // A null gift bean only logs the message, so no stats are reported for any code.
        val gift = giftBean ?: run {
            logDebug(message)
            return
        }

        // Codes map to outcomes as follows: -14 reports "lessNum", -18 reports "noBean" and -6
        // reports "noCoin". Codes -8 and -21 reset the im channel's loaded flag, -26 is ignored,
        // and anything else is only logged.
        when (code) {
            -14 -> {
                val giftId = gift.id
                SalamStatManager.getInstance().statEvent(
                    "torririx_clickSendGiftBt",
                    hashMapOf<String, Any>(
                        "torririx_giftId_var" to giftId.toString(),
                        "torririx_giftRange_var" to "single",
                        "torririx_operateResult_var" to "lessNum"
                    )
                )
            }

            -18 -> {
                val context = contextRef.get()
                // The exception is shown only when it is a CustomHttpException and the context is
                // still a live FragmentActivity. The stat below is sent either way.
                if (exception is CustomHttpException && context is FragmentActivity) {
                    exception.logError(context, null)
                }
                // Unlike -14 and -6, this event also carries the panel name.
                SalamStatManager.getInstance().statEvent(
                    "torririx_clickSendGiftBt",
                    hashMapOf<String, Any>(
                        "torririx_giftId_var" to gift.id.toString(),
                        "torririx_giftRange_var" to "single",
                        "torririx_pannelName_var" to category.categoryName,
                        "torririx_operateResult_var" to "noBean"
                    )
                )
            }

            -6 -> {
                val context = contextRef.get()
                // The recharge dialog opens only for a live FragmentActivity, tagged with its
                // "from" source. The stat is still reported when it does not open.
                if (context is FragmentActivity) {
                    val dialog = RechargeConfirmDialog().apply {
                        arguments = Bundle().apply {
                            putString("from", "imSendZenleVex")
                        }
                    }
                    dialog.show(context)
                }
                val giftId = gift.id
                SalamStatManager.getInstance().statEvent(
                    "torririx_clickSendGiftBt",
                    hashMapOf<String, Any>(
                        "torririx_giftId_var" to giftId.toString(),
                        "torririx_giftRange_var" to "single",
                        "torririx_operateResult_var" to "noCoin"
                    )
                )
            }

            -8 -> {
                logDebug(message)
                // This logs the message and marks the im channel as not loaded.
                resolveChannel("im").setLoaded(false)
            }

            -21 -> {
                // This is handled the same as -8.
                logDebug(message)
                resolveChannel("im").setLoaded(false)
            }

            -26 -> {}
            else -> logDebug(message)
        }
    }
}
