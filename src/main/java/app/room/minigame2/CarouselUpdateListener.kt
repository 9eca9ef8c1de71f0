/*
 * On each animator frame, maps the animated step count to a border cell and moves the highlight
 * there. It stops the roll once the target cell is reached while a result is pending and enough
 * turns are done.
 */
package app.room.minigame2

import android.animation.ValueAnimator

class CarouselUpdateListener<T, Result>(private val carousel: Carousel<T, Result>) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        val order = carousel.positionOrder
        val dataMap = carousel.positionMap
        // The animated value counts steps around the border. For example, with 8 cells a value of
        // 19 gives slot 3 and 2 full turns, and in a 3x3 grid slot 3 is grid cell 5.
        val position = value % dataMap.size

        // 当前项的下标
        val currentIndex = order[position]

        //跑过的圈数
        val turned = value / dataMap.size

        // Callbacks fire only when the slot changes, so repeated frames on the same slot do not
        // notify again; the previous cell is deselected before the new one is selected.
        if (carousel.lastPos != position) {
            if (carousel.lastPos != -1) {
                val lastKey = order[carousel.lastPos]
                carousel.listener?.onItemSelectedChanged(lastKey, false)
            }
            val key = order[position]
            carousel.lastPos = position
            carousel.listener?.onItemSelectedChanged(key, true)
        }

        // carousel.currentIndex holds the grid index to stop at. Stopping needs that index
        // reached, a pending result set, and at least minTurns (3) full turns completed.
        if (carousel.currentIndex == currentIndex && carousel.pendingItem != null && turned >= carousel.minTurns) {
            //匀速结束, 停在目标下标处，回调结果
            carousel.targetPosition = currentIndex
            // Cancelling also reaches CarouselAnimatorListener, which sets idle as well.
            carousel.animator?.cancel()
            carousel.listener?.onRollEnd(carousel.pendingItem!!)
            carousel.idle = true
            return
        }
    }
}
