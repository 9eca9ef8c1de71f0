/*
 * Reports a notch when the package manager lists a vendor screen feature. The notch is given a
 * fixed size: its height is capped at 80 and the status bar height, and its width at 324 and the
 * screen width. It is centred at the top of the screen. setDisplayInNotch adds window flags along
 * with the layout-fullscreen and layout-stable UI flags, so content lays out beneath the status
 * bar.
 */
package app.window2

import android.graphics.Rect
import android.view.View
import android.view.Window
import device.DeviceInfo
import kotlin.math.min

class OppoNotch : ICutoutScreenSupportStrategy {

    override fun shouldHandleWindow(window: Window): Boolean {
        return try {
            // A null context or package manager makes the comparison with true fail, returning
            // false.
            window.context?.packageManager?.hasSystemFeature("com.oppo.feature.screen.heteromorphism")==true
        }catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun setDisplayInNotch(window: Window)
    {
        window.addFlags(1024)
        window.addFlags(1 shl 26)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    override fun getWindowFlags(window: Window): Int {
        val res = window.context
        if (!shouldHandleWindow(window)) return 0
        // For example, a status bar of 72 gives 72, while one of 96 is capped at 80.
        return min(80, DeviceInfo.getStatusBarHeight(res))
    }

    override fun getWindowBounds(window: Window): Rect
    {
        val notchRectList = ArrayList<Rect>()
        if (shouldHandleWindow(window))
        {
            val context = window.context
            val rect = Rect()
            rect.top = 0
            rect.bottom = if (shouldHandleWindow(window)) min(80, DeviceInfo.getStatusBarHeight(window.context)) else 0
            // For example, a screen width of 1080 gives a notch width of 324, so left is 540 - 162
            // = 378 and right is 702.
            rect.left = (DeviceInfo.getScreenWidth(context) / 2) - (if (shouldHandleWindow(window)) min(324, DeviceInfo.getScreenWidth(window.context)) else 0) / 2
            rect.right = rect.left + if (shouldHandleWindow(window)) min(324, DeviceInfo.getScreenWidth(window.context)) else 0
            notchRectList.add(rect)
        } else
            notchRectList.add(Rect(0,0,0,0))
        return notchRectList[0]
    }
}
