/*
 * Reaches vendor notch APIs through reflection. The loaded Class objects are cached in companion
 * fields that every instance shares. shouldHandleWindow asks the vendor utility whether a notch
 * exists. getNotchSize reads its width and height, but reports zero when there is no notch or when
 * the secure setting "display_notch_status" is 1. getWindowBounds centres a rect of that size at
 * the top of the screen, and getWindowFlags returns its height. Most failures are printed and
 * become false or an empty rect.
 */
package app.window2

import android.graphics.Rect
import android.provider.Settings
import android.view.Window
import device.DeviceInfo
import java.lang.reflect.Constructor
import java.lang.reflect.Method

class HuaweiNotch : ICutoutScreenSupportStrategy {

    override fun shouldHandleWindow(window: Window): Boolean
    {
       return try {
            val c = window.context
            // Loaded once here and reused by getNotchSize through the companion field.
            if (HuaweiNotch.notchUtilClass == null) {
                HuaweiNotch.notchUtilClass = c.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            }
            val method = HuaweiNotch.notchUtilClass?.getMethod("hasNotchInScreen")
            // The method is static, so the receiver is null. A null or non-Boolean result throws
            // and is caught, returning false.
            method?.invoke(null)  as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun setDisplayInNotch(window: Window) {
        val lp = window.attributes
        try {
            val layoutParamExCls: Class<*>?
            layoutParamExCls = HuaweiNotch.layoutParamsClass
            if (layoutParamExCls == null) {
                try {
                    HuaweiNotch.layoutParamsClass = Class.forName("com.huawei.android.view.LayoutParamsEx")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            val addHuaweiFlags = HuaweiNotch.layoutParamsClass?.getMethod("addHwFlags", Int::class.javaPrimitiveType)
            if (HuaweiNotch.layoutParamsClass == null) {
                try {
                    HuaweiNotch.layoutParamsClass = Class.forName("com.huawei.android.view.LayoutParamsEx")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            // Wraps the window attributes in the vendor's LayoutParamsEx and adds the flag to it
            val layoutParamExCon: Constructor<*>? = HuaweiNotch.layoutParamsClass?.getConstructor(lp.javaClass)
            val layoutParamEx: Any? = layoutParamExCon?.newInstance(lp)
            // Any reflection failure is caught below, and the attributes are left as they were.
            addHuaweiFlags?.invoke(layoutParamEx, 0x00010000)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    fun getNotchSize(window: Window): IntArray {
        val res = window.context
        if (!shouldHandleWindow(window))
            return intArrayOf(0, 0)

        val notchState = Settings.Secure.getInt(
            res.contentResolver,
            "display_notch_status",
            0)
        // A value of 1 is treated the same as having no notch.
        if (notchState == 1) return intArrayOf(0, 0)

        if (HuaweiNotch.notchUtilClass == null) {
            HuaweiNotch.notchUtilClass = res.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
        }
        val method: Method? = HuaweiNotch.notchUtilClass?.getMethod("getNotchSize")
        // Index 0 is read as the width and index 1 as the height by getWindowBounds and
        // getWindowFlags.
        return method?.invoke(null) as IntArray
    }


    override fun getWindowFlags(window: Window): Int =
        getNotchSize(window)[1]

    override fun getWindowBounds(window: Window): Rect
    {
        val notchRectList = ArrayList<Rect>()
        if (shouldHandleWindow(window) &&
            Settings.Secure.getInt(
                window.context.contentResolver,
                "display_notch_status",
                0) != 1) {
            val context = window.context
            val rect = Rect()
            try {
                val notchSize = getNotchSize(window)
                // Centres the notch. For example, a screen width of 1080 and a notch width of 300
                // give left 390 and right 690.
                rect.left = (DeviceInfo.getScreenWidth(context) - notchSize[0]) / 2
                rect.top = 0
                rect.right = rect.left + notchSize[0]
                rect.bottom = notchSize[1]
                notchRectList.add(rect)
            } catch (e: Exception) {
                // Exceptions thrown by the reflective lookup in getNotchSize fall back to an empty
                // rect.
                e.printStackTrace()
                notchRectList.add(Rect(0, 0, 0, 0))
            }
        } else
            notchRectList.add(Rect(0,0,0,0))
        return notchRectList[0]
    }

    companion object {
        @JvmField
        var layoutParamsClass: Class<*>? = null
        @JvmField
        var notchUtilClass: Class<*>? = null
    }
}
