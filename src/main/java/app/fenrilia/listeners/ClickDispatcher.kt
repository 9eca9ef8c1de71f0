package app.fenrilia.listeners

import android.view.KeyEvent
import android.view.View
import app.about.handlers.RouteHelper
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo
import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKSearchRoomActivity
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelPointView
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity

/**
 * Shared click listener.
 *
 * kind: 0 = clear the room search of a [PKSearchRoomActivity],
 * 1 = point click of a [WheelPointView],
 * otherwise = open the CP space or CP bind page for a [UserHomeInfo].
 */
class ClickDispatcher private constructor(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    /**
     * The target is stored untyped and cast in onClick, so kind 0 needs a PKSearchRoomActivity and
     * kind 1 a WheelPointView, or the cast throws.
     */
    constructor(callback: KeyEvent.Callback, kind: Int) : this(callback as Any, kind)

    /**
     * Kind 2 falls to the else branch, which casts the target to UserHomeInfo.
     */
    constructor(info: UserHomeInfo, activity: UserHomeActivity) : this(info as Any, 2)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Clear the room ID input and show the full room list again
                val activity = target as PKSearchRoomActivity
                activity.binding?.etRoomID?.setText("")
                activity.adapter?.setNewData(activity.searchResults)
            }
            1 -> {
                // WheelPointView point click
                val pointView = target as WheelPointView
                // Start applies only in state 1 with start enabled, and join only in state 2 while
                // not joined. Any other state, or a null listener, does nothing.
                if (pointView.canClickStart && pointView.gameState == 1) {
                    pointView.onPointClickLinstener?.onStartClick()
                } else if (!pointView.joined && pointView.gameState == 2) {
                    pointView.onPointClickLinstener?.onJoinClick()
                }
            }
            else -> {
                val info = target as UserHomeInfo
                // With CP info the space page opens for this profile's id. Without it, the bind
                // page opens.
                if (info.cpInfo != null) {
                    RouteHelper.buildPostcard("/me/cp_space").withString("userId", info.id).navigation()
                } else {
                    val postcard = RouteHelper.buildPostcard("/me/cp_bind")
                    // Only another user's profile is passed to the bind page
                    if (info.id != UserCenterManager.getId()) {
                        postcard.withParcelable("user", User.copyOf(info))
                    }
                    // The bind page opens even for one's own profile, just without the "user"
                    // extra.
                    postcard.navigation()
                }
            }
        }
    }
}
