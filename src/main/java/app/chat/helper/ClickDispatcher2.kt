/*
 * Routes a click to one of two targets by type: 0 closes a noble view, and any other value cancels
 * a web dialog.
 */
package app.chat.helper

import android.view.KeyEvent
import android.view.View
import club.dratenia.mgvoice.core.widget.GetNobleView
import app.chat.view.setGone
import com.facebook.internal.WebDialog

class ClickDispatcher2(private val target: KeyEvent.Callback, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The target must match the type, or the cast throws ClassCastException; the close
                // callback, when set, runs before the view is hidden.
                val nobleView = target as GetNobleView
                nobleView.closeCallback?.invoke()
                nobleView.setGone()
            }
            else -> {
                val dialog = target as WebDialog
                dialog.cancel()
            }
        }
    }
}
