/*
 * Tests whether a screen-coordinate point lies within this view's on-screen position and measured
 * size; points on any edge count as inside.
 */
package app.chat.view

import android.view.View

fun View.isPointInsideView(x: Int, y: Int): Boolean {
    val view = this
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val viewX = location[0]
    val viewY = location[1]

    // point is inside view bounds
    return y >= viewY &&
        y <= viewY + view.measuredHeight &&
        x >= viewX &&
        x <= viewX + view.measuredWidth
}
