/*
 * Detects a display cutout from the window's root insets and describes it as one rectangle.
 * shouldHandleWindow reports a cutout when any safe inset is nonzero. getWindowBounds then takes
 * the first bounding rect, or an empty rect when there is no cutout, and getWindowFlags returns
 * that rect's height.
 */
package app.window2

import android.graphics.Rect
import android.os.Build
import android.view.Window

class DisplayCutoutNotch : ICutoutScreenSupportStrategy {

    override fun shouldHandleWindow(window: Window): Boolean {
        val decorView = window.decorView
        decorView.rootWindowInsets?.displayCutout?.let {
            return it.safeInsetTop != 0 ||
                    it.safeInsetBottom != 0 ||
                    it.safeInsetLeft != 0 ||
                    it.safeInsetRight != 0
        }
        return false
    }

    override fun setDisplayInNotch(window: Window) {
        val lp = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Cutout mode is applied only on API 28 and above. Reassigning the attributes
            // afterwards lets the window pick up the change.
            WindowCutout.applyCutoutMode(lp)
        }
        window.attributes = lp
    }

    /**
     * Computes the bounds twice. For example, a rect with top 0 and bottom 80 yields 80; with no
     * cutout it yields 0.
     */
    override fun getWindowFlags(window: Window): Int =
        getWindowBounds(window).bottom - getWindowBounds(window).top

    override fun getWindowBounds(window: Window): Rect {
        val notchRectList = ArrayList<Rect>()
        if (shouldHandleWindow(window)) {
            window.decorView.rootWindowInsets?.displayCutout?.let {
                notchRectList.addAll(
                    it.boundingRects
                )
            }
        } else {
            notchRectList.add(Rect(0, 0, 0, 0))
        }
        return notchRectList[0]
    }
}
