/*
 * Opens an H5 game panel in a room. It mirrors the left panel for right-to-left locales and
 * enables swiping on the swipe container, setting its index to 1 with no top margin. It then
 * removes the current game fragment and adds a new one into the game container. The fragment
 * receives the game, room id, a role and the container height as arguments.
 */
package app.room

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import app.chat.view.isRtlLocale
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.game.H5GameModel
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment

class ShowH5GameRunnable(val activity: RoomActivity, val game: H5GameModel) :
    Runnable {
    override fun run() {
        // Returns when the activity is finishing or destroyed, so no view or fragment change is
        // made after teardown.
        if (activity.isFinishing || activity.isDestroyed ||
            activity.lifecycle.currentState == Lifecycle.State.DESTROYED
        ) {
            return
        }
        if (activity.isRtlLocale()) {
            activity.leftPanelView?.scaleX = -1f
        } else {
            activity.leftPanelView?.scaleX = 1f
        }
        activity.leftPanelView?.visibility = View.VISIBLE
        val container = activity.swipeContainer ?: return
        container.apply {
            swipeEnabled = true
            currentIndex = 1
            (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.topMargin = 0
                layoutParams = it
            }
        }
        val gameContainer = activity.baishunGameContainer ?: return
        // Role is 2 when isBlocked returns true for the current user, otherwise 0.
        val role = if (activity.isBlocked(UserCenterManager.getId())) 2 else 0
        activity.removeGameFragment()
        if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            val roomId = activity.roomId
            // Read at run time, so it is 0 if the container has not been laid out yet.
            val height = container.height
            val fragment = H5BAISHUNGameFragment()
            val bundle = Bundle()
            bundle.putSerializable("h5GameModel", game)
            bundle.putString("room_id", roomId)
            bundle.putInt("role", role)
            bundle.putInt("height", height)
            fragment.arguments = bundle
            activity.baishunGameFragment = fragment
            try {
                activity.supportFragmentManager.beginTransaction()
                    .add(gameContainer.id, activity.baishunGameFragment!!)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
            }
        }
    }
}
