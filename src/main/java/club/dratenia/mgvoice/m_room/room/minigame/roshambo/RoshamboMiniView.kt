/*
 * Inflates the compact roshambo layout into itself and keeps its count text view, looked up once
 * at construction, for callers to set.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roshambo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.lib_ui.widget.BaseTextView
import club.dratenia.mgvoice.R

class RoshamboMiniView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    val countText: BaseTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.room_view_roshambo_mini_view, this, true)
        this.countText = (this.findViewById(R.id.tv_mini_game_roshambo_count))
    }
}
