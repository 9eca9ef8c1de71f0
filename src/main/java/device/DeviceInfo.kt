/*
 * Holds process-wide device state: flags and server switches that other code assigns, a device tag
 * built from Build fields, and screen and status bar sizes. Sizes are read from the first context
 * passed in and then cached, along with a small-screen result. Nothing here is synchronized, and
 * no cache is refreshed on configuration changes.
 */
package device

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import java.lang.reflect.Method
import java.util.Locale

object DeviceInfo {


    /**
     * 平板判断
     */
    @JvmField
    var isTablet: Boolean = false

    /**
     * 是否低端机
     */
    @JvmField
    var isLowEnd: Boolean = false

    /**
     * 设备标签
     */
    @JvmField
    var deviceTagCache: String = ""

    /**
     * 分辨率密度
     */
    @JvmField
    var screenDensity: Int = 0

    /**
     * 分辨率密度DPI
     */
    @JvmField
    var screenDensityDpi: Int = 0

    /**
     * Null until isSmallScreen first runs; after that the first answer is returned every time.
     */
    private var smallScreenCache: Boolean? = null

    /**
     * 当前设备codename
     */
    @JvmField
    var deviceCodename: String? = ""

    /**
     * Server switches from the global config (medal ranking, combo sound).
     */
    @JvmField
    var medalRankSwitch: Int = 0

    @JvmField
    var comboSoundSwitch: Int = 0

    /**
     * 对设备名称的额外处理
     * @param manu 原始的厂商名称
     * @param code 原始的设备型号
     */
    private fun normalizeBuildName(manu: String, code: String): String? {
        val name = manu.lowercase(Locale.getDefault())
        val codename = code.lowercase(Locale.getDefault())

        return when {
            // Gives null when the lowercased maker starts with a generic chipset or platform name,
            // or when the model already contains it. For example, maker "Acme" with model "Acme
            // X1" gives null, so getDeviceTag tries BRAND next. An empty maker also gives null,
            // since every string contains the empty string.
            name.startsWith("unknown")
                    || name.startsWith("alps")
                    || name.startsWith("android")
                    || name.startsWith("sprd")
                    || name.startsWith("spreadtrum")
                    || name.startsWith("rockchip")
                    || name.startsWith("wondermedia")
                    || name.startsWith("mtk")
                    || name.startsWith("mt65")
                    || name.startsWith("nvidia")
                    || name.startsWith("brcm")
                    || name.startsWith("marvell")
                    || codename.contains(name) -> {
                //厂商过滤
                null
            }
            else -> {
                name
            }
        }
    }


    @JvmStatic
    fun getDeviceTag(): String {
        return try {
            var fp: String = Build.MODEL
            // fp holds MODEL, then MANUFACTURER, then possibly BRAND; each trim drops edge
            // characters up to space, control characters included.
            val codeName = fp.trim { it <= ' ' }
            fp = Build.MANUFACTURER.trim { it <= ' ' }
            var buildName = normalizeBuildName(fp, codeName)

            if (TextUtils.isEmpty(buildName)) {
                fp = Build.BRAND.trim { it <= ' ' }
                buildName = normalizeBuildName(fp, codeName)
            }
            // For example, maker "Acme", model "X1" and release "11" give "ACME/X1|11". If both
            // maker and brand are filtered, the tag is "/X1|11", and any throwable gives
            // "unknown|unknown".
            if (buildName == null) buildName = ""
            "$buildName/$codeName|${Build.VERSION.RELEASE}".uppercase(Locale.getDefault())

        } catch (e: Throwable) {
            "unknown|unknown"
        }
    }


    var screenWidth = -1
    private var screenHeight = -1


    public fun getScreenWidth(context: Context): Int {
        if (screenWidth != -1) {
            return screenWidth
        }
        screenWidth = context.resources.displayMetrics.widthPixels
        return screenWidth
    }

    private var statusBarHeight = -1

    public fun getStatusBarHeight(context: Context): Int {
        if (statusBarHeight != -1) {
            return statusBarHeight
        }
        if (statusBarHeight <= 0) {
            val resourceId: Int = context.resources.getIdentifier(
                "status_bar_height", "dimen", "android"
            )
            // If the platform dimen is not found, the field stays -1, so -1 is returned and the
            // lookup repeats on the next call.
            if (resourceId > 0) {
                statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
            }
        }
        return statusBarHeight;
    }

    /**
     * @param key 检测属性文本
     * @return 检测到的文本信息
     */
    fun getSystemProperty(key: String): String? {
        return try {
            val getMethod: Method? = SystemPropertyMethod.method
            // The method is invoked with a null receiver, as a static method. A missing method or
            // a null or whitespace-only value gives null, and other values come back trimmed.
            val value = getMethod?.invoke(null, key) as String?
            if (!value?.trim().isNullOrEmpty() && value != null) value.trim() else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 当前屏幕是否是小屏
     */
    @JvmStatic
    fun isSmallScreen(context: Context): Boolean {
        smallScreenCache?.let {
            return it
        }

        if (screenHeight == -1) {
            screenHeight = context.resources.displayMetrics.heightPixels
        }

        // Heights at or below the qb_px_664 dimension in pixels count as small.
        smallScreenCache = screenHeight <= ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_664)
        return smallScreenCache!!
    }
}
