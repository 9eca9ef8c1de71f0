/*
 * Submits the code typed in the dialog. On success with non-null data it runs the presenter
 * callback, routes to returnSource if one is set, and dismisses the dialog. A failure only logs
 * errMsg and leaves the dialog open, and the suspend invoke must be called from a coroutine.
 */
package torririx

import android.net.Uri
import club.dratenia.mgvoice.m_room.TorririxReturnUserDialogFragment
import app.common.withHttpResultContext
import app.chat.view.logDebug
import com.alibaba.android.arouter.launcher.ARouter
import app.net.invitationCode

class InvitationCodeRequestCoroutine(private val fragment: TorririxReturnUserDialogFragment) {

    suspend operator fun invoke() {
        // If codeInput is null, toString on the null text yields the literal string "null".
        val code = fragment.codeInput?.text.toString()
        val coroutine = withHttpResultContext { invitationCode(code) }
        if (coroutine.isSuccessFulAndDataNotNull()) {
            fragment.presenter?.invoke()
            // returnSource is parsed as a URI for ARouter only when non-empty.
            if (!fragment.returnSource.isNullOrEmpty()) {
                ARouter.getInstance().build(Uri.parse(fragment.returnSource)).navigation()
            }
            fragment.dismiss()
        } else logDebug(coroutine.errMsg)
    }
}
