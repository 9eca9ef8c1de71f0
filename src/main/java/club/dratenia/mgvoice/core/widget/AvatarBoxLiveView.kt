/*
 * Avatar view that follows a user through an AvatarBoxLiveObserver while the user is an
 * ObservableUser, and binds a plain User once. The observer is added in observeUser and again on
 * each attach, and removed on detach or when a different user arrives. This keeps the view from
 * being updated while it is off screen.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import app.chat.helper.AvatarBoxLiveObserver

open class AvatarBoxLiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AvatarBoxView(context, attrs, defStyleAttr) {

    var offsetX: Int? = 0
    var offsetY: Int? = 0

    private var liveUser: ObservableUser? = null

    private val observer = AvatarBoxLiveObserver(this)

    /**
     * Sets both offsets back to 0; the point argument is not read.
     */
    fun resetOffset(point: Point) {
        offsetX = 0
        offsetY = 0
    }

    fun observeUser(user: User?) {
        if (user is ObservableUser) {
            // The old observer is removed only when the user changes; the same observer is then
            // registered on the new or current user.
            if (liveUser != user) {
                liveUser?.removeObserver(observer)
            }
            user.observeForever(observer)
            liveUser = user
        } else {
            // Switching to a plain user or null drops any observed user first, so later updates
            // from it no longer reach this view.
            if (liveUser != null) {
                liveUser?.removeObserver(observer)
            }
            liveUser = null
            if (user != null) {
                bindUserWithNoble(
                    user,
                    offsetX ?: 0,
                    offsetY ?: 0,
                    false
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observe again user
        liveUser?.observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Paired with onAttachedToWindow, which registers the observer again on the same liveUser.
        liveUser?.removeObserver(observer)
    }
}
