/*
 * Checks for a notch by calling the vendor FtFeature.isFeatureSupport through reflection, with the
 * loaded class cached in a shared companion field. The notch height is the smaller of 27dp and the
 * status bar height, and the width is the smaller of 100dp and the screen width. getWindowBounds
 * centres that size at the top of the screen, and getWindowFlags returns the height.
 * setDisplayInNotch sets the same window and system UI flags used for full-screen layout.
 */
package app.window2

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.Window
import device.DeviceInfo
import kotlin.math.min

class VivoNotch : ICutoutScreenSupportStrategy
{
    override fun shouldHandleWindow(window: Window): Boolean
    {
        return try {
            val c = window.context
            if (VivoNotch.ftFeatureClass == null) {
                VivoNotch.ftFeatureClass = c.classLoader.loadClass("android.util.FtFeature")
            }
            val method = VivoNotch.ftFeatureClass?.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            // The Class object is passed as the receiver, and a static method ignores it. A failed
            // lookup or cast is caught and returns false.
            method?.invoke(VivoNotch.ftFeatureClass, 0x00000020)  as Boolean
        } catch (e: Exception)
        {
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

    fun getNotchHeight(window: Window): Int
    {
        val res = window.context
        if (!shouldHandleWindow(window)) return 0
        // toInt truncates the value. For example, at a density of 3.0, 27dp becomes 81px, and a
        // status bar of 72 makes the result 72.
        return min(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27f, window.context.resources.displayMetrics).toInt(), DeviceInfo.getStatusBarHeight(res))
    }

    fun getNotchWidth(window: Window): Int
    {
        val res = window.context
        if (!shouldHandleWindow(window)) return 0
        return min(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, window.context.resources.displayMetrics).toInt(), DeviceInfo.getScreenWidth(res))
    }

    override fun getWindowFlags(window: Window): Int =
        getNotchHeight(window)

    override fun getWindowBounds(window: Window): Rect
    {
        val notchRectList = ArrayList<Rect>()
        if (shouldHandleWindow(window)) {
            val context = window.context
            val rect = Rect()
            rect.top = 0
            rect.bottom = getNotchHeight(window)
            // For example, at a density of 3.0 the width is 300px, so a 1080 screen gives left 390
            // and right 690.
            rect.left = (DeviceInfo.getScreenWidth(context) / 2) - getNotchWidth(window) / 2
            rect.right = rect.left + getNotchWidth(window)
            notchRectList.add(rect)
        } else
            notchRectList.add(Rect(0, 0, 0, 0))
        return notchRectList[0]
    }

    companion object {
        /**
         * Shared by all instances, and loaded on the first call to shouldHandleWindow.
         */
        @JvmField
        var ftFeatureClass: Class<*>? = null
    }
}
