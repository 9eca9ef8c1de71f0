package notice

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * A short notice shown at the bottom of the view's window (a Snackbar): make(view), set msg, show().
 */
class NoticeBar private constructor(private val view: View) {

    var msg: CharSequence? = null

    fun setMessage(text: CharSequence?): NoticeBar {
        msg = text
        return this
    }

    fun show() {
        val text = msg
        if (text.isNullOrEmpty()) return
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun make(view: View): NoticeBar = NoticeBar(view)
    }
}
