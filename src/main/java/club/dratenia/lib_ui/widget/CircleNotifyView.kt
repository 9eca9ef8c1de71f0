/*
 * Single-line badge text view with 2 dp side padding and a shape background; NotifyViewRunnable is
 * queued with post rather than run inside the constructor.
 */
package club.dratenia.lib_ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.R
import callback.NotifyViewRunnable
import app.image.DpConverter as DensityUtils

class CircleNotifyView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        maxLines = 1
        setPadding(DensityUtils.dpToPx(2f), 0, DensityUtils.dpToPx(2f), 0)
        background = resources.getDrawable(R.drawable.circle_notify_shape)
        post(NotifyViewRunnable(this))
    }

    fun setNotifyText(text: String?) {
        // Null or empty text only calls setGone() and keeps the previous text; any other text
        // calls showView() and replaces the content.
        if (text.isNullOrEmpty()) {
            setGone()
            return
        }
        showView()
        setText(text.toString())
    }
}
