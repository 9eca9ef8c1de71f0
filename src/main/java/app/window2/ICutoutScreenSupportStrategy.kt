package app.window2

import android.graphics.Rect
import android.view.Window

/** How one kind of device shows a window in its screen cutout (notch). */
interface ICutoutScreenSupportStrategy {

    /** True when the device has a cutout. */
    fun shouldHandleWindow(window: Window): Boolean

    /** Lets the window draw into the cutout area. */
    fun setDisplayInNotch(window: Window)

    /** The cutout's height. */
    fun getWindowFlags(window: Window): Int

    /** The cutout's rect on the screen. */
    fun getWindowBounds(window: Window): Rect
}
