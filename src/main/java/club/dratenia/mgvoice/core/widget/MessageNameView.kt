/*
 * Gradient name text that keeps its RoomNameObserver subscribed to the user data only while the
 * view is attached to a window.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import app.chat.helper.RoomNameObserver

class MessageNameView(
        context: Context,
        attrs: AttributeSet?) : GradientTextView(context, attrs, 0) {

    val observer = RoomNameObserver(this)
    /**
     * Assign this before attachment, because subscription starts and ends only in the attach and
     * detach callbacks.
     */
    var userLiveData: ObservableUser? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so the removal on detach is what stops updates.
        userLiveData?.observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        userLiveData?.removeObserver(observer)
    }

    companion object {
        const val DEFAULT_FLAG2 = 0
    }
}
