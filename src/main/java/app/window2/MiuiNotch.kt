/*
 * Reports a notch when the system property "ro.miui.notch" reads "1", using a reflective property
 * getter. The notch height and width come from the framework dimen resources "notch_height" and
 * "notch_width". Both are zero when there is no notch or when the global setting "force_black" is
 * 1. getWindowBounds centres the notch at the top of the screen, and getWindowFlags returns its
 * height. setDisplayInNotch adds extra window flags through a hidden method.
 */
package app.window2

import android.graphics.Rect
import android.view.Window
import android.content.Context
import android.provider.Settings
import device.DeviceInfo
import device.SystemPropertyMethod

class MiuiNotch : ICutoutScreenSupportStrategy {

    fun getNotchHeight(window: Window): Int {
        val res = window.context
        if (shouldHandleWindow(window) && !isForceBlackEnabled(res)) {
            val resourceId = res.resources.getIdentifier("notch_height", "dimen", "android")
            // getIdentifier returns 0 when the resource is missing, so the result falls through to
            // 0.
            if (resourceId > 0) return res.resources.getDimensionPixelSize(resourceId)
        }
        return 0
    }

    fun getNotchWidth(window: Window): Int {
        val res = window.context
        if (shouldHandleWindow(window) && !isForceBlackEnabled(res)) {
            val resourceId = res.resources.getIdentifier("notch_width", "dimen", "android")
            if (resourceId > 0) return res.resources.getDimensionPixelSize(resourceId)
        }
        return 0
    }

    fun isForceBlackEnabled(context: Context): Boolean {
        return Settings.Global.getInt(context.getContentResolver(), "force_black", 0) == 1
    }

    override fun shouldHandleWindow(window: Window): Boolean {
        var isNotchEnabled = false
        try {
            var ro_miui_notch: String? = null
            try {
                // The getter is static and receives a null receiver. The value is trimmed before
                // being compared with "1".
                ro_miui_notch = SystemPropertyMethod.method?.invoke(null, "ro.miui.notch") as String?
                ro_miui_notch = ro_miui_notch?.trim()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isNotchEnabled = "1" == ro_miui_notch
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isNotchEnabled
    }

    override fun setDisplayInNotch(window: Window) {
        try {
            // Hidden Window.addExtraFlags, reached by reflection
            Window::class.java.getMethod("addExtraFlags", Int::class.javaPrimitiveType).invoke(window, 0x00000100 or 0x00000200 or 0x00000400)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getWindowFlags(window: Window): Int =
        getNotchHeight(window)

    override fun getWindowBounds(window: Window): Rect {
        val notchRectList = ArrayList<Rect>()
        val context = window.context
        if (shouldHandleWindow(window) && !isForceBlackEnabled(context)) {
            val rect = Rect()
            rect.top = 0
            rect.bottom = getNotchHeight(window)
            // Each term is halved separately with integer division. For example, a width of 1081
            // and a notch of 561 give 540 - 280 = 260, and right becomes 821.
            rect.left = (DeviceInfo.getScreenWidth(window.context) / 2 - getNotchWidth(window) / 2)
            rect.right = rect.left + getNotchWidth(window)
            notchRectList.add(rect)
        } else notchRectList.add(Rect(0,0,0,0))
        return notchRectList[0]
    }
}
