/*
 * Stacks two children in a FrameLayout: a full-size message icon, then a wrap-content
 * CircleNotifyView pinned to the top end. The badge is added second, so it draws over the icon.
 */
package club.dratenia.mgvoice.core.message

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import club.dratenia.lib_ui.widget.CircleNotifyView
import club.dratenia.mgvoice.R

/**
 * The room's message entry: the message icon with the unread-count badge (unreadView) at its top end.
 */
class IMUnreadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Public so that callers can reach the badge. init assigns it.
     */
    var unreadView: CircleNotifyView? = null

    init {
        addView(ImageView(context).apply { setImageResource(R.drawable.ic_room_slide_message) },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        unreadView = CircleNotifyView(context, null)
        addView(unreadView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }
}
