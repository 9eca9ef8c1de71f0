package lorralin

import android.view.View

/**
 * Once [icon] is laid out in the root layout, flies it from the toast's centre ([startX],
 * [startY], window coordinates) to the centre of [target], then removes it.
 */
internal class RoomAggregationPresenter(
    private val view: View,
    private val icon: View,
    private val startX: Int,
    private val startY: Int,
    private val target: View
) : Runnable {
    override fun run() {
        val parentLocation = IntArray(2)
        (icon.parent as? View)?.getLocationInWindow(parentLocation)
        val targetLocation = IntArray(2)
        target.getLocationInWindow(targetLocation)
        val halfWidth = icon.width / 2
        val halfHeight = icon.height / 2
        icon.translationX = (startX - parentLocation[0] - halfWidth).toFloat()
        icon.translationY = (startY - parentLocation[1] - halfHeight).toFloat()
        val endX = targetLocation[0] + target.width / 2 - parentLocation[0] - halfWidth
        val endY = targetLocation[1] + target.height / 2 - parentLocation[1] - halfHeight
        icon.animate()
            .translationX(endX.toFloat())
            .translationY(endY.toFloat())
            .setDuration(500)
            .setListener(RemoveViewOnAnimEnd(icon))
            .start()
    }
}
