package drawing

import android.graphics.Color
import android.graphics.Paint
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.ProbabilityView

/**
 * The probability bar's track paint (kind 2 of the bar's paints): a round-capped stroke as thick as the view's padded
 * height, read when first drawn, so the progress line is centred on it.
 */
class ProgressBgPaintFactory(private val view: ProbabilityView, kind: Int) : () -> Paint {

    override fun invoke(): Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        strokeWidth = (view.height - view.paddingTop - view.paddingBottom).toFloat()
        color = Color.parseColor("#33000000")
    }
}
