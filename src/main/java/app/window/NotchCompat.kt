/*
 * Picks one cutout-display strategy when the object is first loaded, based on the API level and,
 * on Android 8.x, vendor system properties. applyCutout then applies that fixed choice to any
 * window.
 */
package app.window

import android.os.Build
import android.view.Window
import app.window2.DefaultCutoutWindow
import app.window2.DisplayCutoutNotch
import app.window2.HuaweiNotch
import app.window2.ICutoutScreenSupportStrategy
import app.window2.MiuiNotch
import app.window2.OppoNotch
import app.window2.VivoNotch
import device.DeviceInfo

/**
 * Provides the correct cutout (notch) configuration strategy based on the
 * current OS version and device manufacturer.
 */
object NotchCompat {

    val currentICutoutScreenSupportStrategy: ICutoutScreenSupportStrategy

    init {
        // Android 9 and later use the platform display cutout API, and versions before 8 use the
        // default.
        currentICutoutScreenSupportStrategy = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> DefaultCutoutWindow()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> DisplayCutoutNotch()
            else -> {
                // For Android 8 - 8.1 (Oreo), use manufacturer-specific methods.
                // For unknown OEM behavior, use the default strategy.
                val manufacturer = Build.MANUFACTURER
                // The checks run in order and the first match wins. A Huawei device whose brand
                // property also starts with oppo still gets HuaweiNotch.
                when {
                    !manufacturer.isNullOrBlank() && manufacturer.startsWith("HUAWEI", true) -> {
                        HuaweiNotch()
                    }
                    (DeviceInfo.getSystemProperty("ro.product.brand")?.let { it.startsWith("oppo", true) } == true) -> {
                        OppoNotch()
                    }
                    (DeviceInfo.getSystemProperty("ro.vivo.os.name")?.let { it.startsWith("funtouch", true) } == true) -> {
                        VivoNotch()
                    }
                    (DeviceInfo.getSystemProperty("ro.miui.ui.version.name")?.let { it.isNotBlank() } == true) -> {
                        MiuiNotch()
                    }
                    else -> DefaultCutoutWindow()
                }
            }
        }
    }

    @JvmStatic
    fun applyCutout(window: Window) {
        // Each call reuses the strategy chosen at initialization.
        currentICutoutScreenSupportStrategy.setDisplayInNotch(window)
    }
}
