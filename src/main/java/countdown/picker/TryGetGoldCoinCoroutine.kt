package countdown.picker

import app.api.getNobleCoin
import app.common.withHttpResultContext
import club.dratenia.mgvoice.m_userhome.widget.CountTextView
import kotlin.jvm.internal.Ref
import logging.Logger

/**
 * Claims the noble daily salary. On success the coin is no longer claimable, a "+salary" toast
 * shows and the view's nobleListener is told (the profile reloads the user); else the server's
 * message shows.
 */
suspend fun tryGetGoldCoin(salary: Ref.ObjectRef<String>, view: CountTextView) {
    val resp = withHttpResultContext { getNobleCoin(emptyMap()) }
    if (resp.isSuccessFul()) {
        view.curNobleBean?.local_coin_can_get = false
        CountTextView.makeNobleToast(view, "+" + salary.element, "", 16).show()
        view.nobleListener?.onComplete()
    } else {
        Logger.show(resp.errMsg)
    }
}
