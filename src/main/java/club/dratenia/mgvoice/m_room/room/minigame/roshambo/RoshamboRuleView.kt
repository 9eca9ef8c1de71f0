/*
 * Overlay that shows the roshambo rules over a half-transparent black background. Its OK button
 * makes it invisible, and the initiator panel's FAQ button shows it again.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roshambo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.BaseTouchConstraintLayout
import app.chat.view.setInvisible

class RoshamboRuleView(context: Context, attrs: AttributeSet?) : BaseTouchConstraintLayout(context, attrs, 0) {
    override fun getViewId() = R.layout.room_view_roshambo_rule

    override fun onViewInflated() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_50_percent_transparent))
        findViewById<View>(R.id.iv_mini_game_roshambo_ok).setOnClickListener {
            setInvisible()
        }
    }
}
