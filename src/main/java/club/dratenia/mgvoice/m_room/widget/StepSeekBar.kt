package club.dratenia.mgvoice.m_room.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar that moves in whole steps: the gift effect frequency levels 1 to 10 (a gift's fly
 * delay is (10 - level) * 50 ms) as progress 0 to 9.
 */
class StepSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

    init {
        max = 9
    }
}
