/*
 * Shows the player knocked out of a lucky wheel round. Init inflates the layout and finds the
 * avatar and name views, and showLoseResult fills them from the player's user, shows this view and
 * hides it again after a delay.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import app.room.wheel.WheelCheckable
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGamePlayerModel

class LuckyWheelLoseView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val avatarView: AvatarBoxView
    val nameView: BaseCoreTextView

    var gameTypeFinder: WheelCheckable? = null

    var onLoseShowEndListener: OnLoseShowEndListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.room_layout_luckywheel_lost, this, true)
        avatarView = findViewById(R.id.avatar_view)
        nameView = findViewById(R.id.name_view)
    }

    /**
     * Shows the knocked-out player for delayTime ms, then hides this view and reports the end, so
     * the container goes back to the wheel.
     */
    fun showLoseResult(loser: WheelGamePlayerModel, delayTime: Long) {
        avatarView.bindUser(loser.user)
        nameView.text = loser.user.name
        showView()
        // Each call posts its own runnable and none is cancelled, so overlapping calls each hide
        // the view and notify the listener when their own delay ends.
        postDelayed({
            // The view is already gone when the listener is told.
            setGone()
            onLoseShowEndListener?.onLoseShowEnd()
        }, delayTime)
    }

    interface OnLoseShowEndListener {
        fun onLoseShowEnd()
    }
}
