/*
 * Handles a failed gift send. It hides the view's loading state, and on the main thread with code
 * -26 shows a noble dialog built from the exception's noble_pop_data payload. The error then goes
 * to the gift dialog lifecycle when the chat gift carries a gift bean.
 */
package app.ovo.call

import android.os.Looper
import app.common.context.JsonUtils
import app.common.resource.GetNobleDialog
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.model.PopNobleBean
import club.dratenia.mgvoice.m_message.message.IMChatGift

class NobleLimitErrorHandler(
    val owner: GiftPresenter,
    val chatGift: IMChatGift
) : Function3<Int, String, Throwable, Unit> {
    override fun invoke(code: Int, errMsg: String, ex: Throwable) {
        val view: GiftView? = owner.getValueRef()
        view?.dismissLoading()
        // Any failure while casting, parsing or showing the dialog is swallowed, so handleError
        // below still runs.
        if (Looper.myLooper() == Looper.getMainLooper() && code == -26 ) {
            try {
                val httpException = ex as? CustomHttpException
                val rawObject = httpException?.payload
                val nobleData = rawObject?.optJSONObject("noble_pop_data")
                val popNobleBean = JsonUtils.fromJson(PopNobleBean::class.java, nobleData.toString())
                // Tags the bean with its source before the dialog gets it.
                popNobleBean?.formForStat = "nobilityLimitPopup"
                if (popNobleBean != null) {
                    val dialog = GetNobleDialog(
                            owner.context,
                            popNobleBean
                    )

                    dialog.show()
                }
            } catch (ignored: Exception) {
            }
        }

        if (chatGift.giftResBean != null) {
            (owner.lazyPresenter.value as gift.GiftDialogLifecycle).handleError(code, errMsg, ex)
        }
    }
}
