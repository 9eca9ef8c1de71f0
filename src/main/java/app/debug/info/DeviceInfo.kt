/*
 * Builds plain-text debug reports about the running app and device. getEnvironmentSummary gives
 * build, screen and clock lines. getFullDeviceReport starts with that summary, adds the package
 * version and the Build constants (cached in deviceInfoCache), and ends with the default request
 * headers.
 */
package app.debug.info

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import app.common.context.AppContextHolder
import app.net.CommonHeaders
import app.util3.ServerClock
import com.blankj.utilcode.util.ScreenUtils
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

object DeviceInfo {
    /**
     * getFullDeviceReport fills this map on its first call; if nothing could be read, it stays
     * empty and the next call tries again.
     */
    private val deviceInfoCache: HashMap<String, String> = HashMap()

    // 获取开发设备环境，带有版本信息以及设备尺寸
    fun getEnvironmentSummary(): String {
        var summary = ""
        val buildInfo = AppContextHolder.version
        summary += "构建信息: ${buildInfo}\n"

        val windowsWeight = ScreenUtils.getScreenWidth()
        val windowsHeight = ScreenUtils.getScreenHeight()
        val density = Resources.getSystem().displayMetrics.density
        // Example: a 1080x2340 screen at density 2.75 gives "设备信息: 1080x2340(2.75)".
        summary += "设备信息: ${windowsWeight}x${windowsHeight}(${density}) \n"

        val serverTime = ServerClock.HOLDER.getInstance().elapsedMillis
        // Locale.US keeps the digits ASCII; the time zone is the device default, so both formatted
        // times are local.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // format(Object) accepts the Long as milliseconds since the epoch.
        var formatTime = simpleDateFormat.format(serverTime)
        summary += "ServerTime: ${serverTime}($formatTime) \n"

        val currentTime = ServerClock.instance.getElapsedMillis()
        formatTime = simpleDateFormat.format(currentTime)
        summary += "Ts: ${currentTime}($formatTime) \n"

        return summary
    }

    // 获取设备信息，包括app版本名称、build版本号以及header信息
    fun getFullDeviceReport(): String {
        var fullDeviceReport = ""
        fullDeviceReport += getEnvironmentSummary() + "\n"

        val deviceInfo = StringBuilder("\n===================Device Info ===================\n")
        // Only the first report reads package and Build data; later reports reuse the cached map,
        // so those values are never refreshed within the process.
        if (deviceInfoCache.size <= 0) {
            var infos = HashMap<String, String>()
            try {
                //获取应用版本信息
                val packageManager: PackageManager = AppContextHolder.getApplication().packageManager
                val packageInfo: PackageInfo? = packageManager.getPackageInfo(AppContextHolder.getApplication().packageName, PackageManager.GET_ACTIVITIES)
                if (packageInfo != null) {
                    val versionName: String = packageInfo.versionName ?: "null"
                    val versionCode: String = packageInfo.versionCode.toString() + ""
                    infos["versionName"] = versionName
                    infos["versionCode"] = versionCode
                }
            } catch (e1: PackageManager.NameNotFoundException) {
                //do nothing
            }

            // Static fields are read with a null receiver. Instance fields or null values throw
            // inside the loop and are skipped. Array fields print as Java array identity strings,
            // not their contents.
            val fields : Array<Field> = Build::class.java.declaredFields
            for (field in fields) {
                try {
                    field.isAccessible = true
                    infos[field.name] = field.get(null).toString()
                } catch (e: java.lang.Exception) {
                    //do nothing
                }
            }

            deviceInfoCache.putAll(infos)
        }

        // HashMap order is unspecified, so the entries can come out in any order; each line looks
        // like "[versionCode, 42]".
        for (key in deviceInfoCache.keys) {
            deviceInfo.append("[${key}, ${deviceInfoCache[key]}]\n")
        }
        deviceInfo.append("===================Device Info end ===================\n")
        fullDeviceReport += deviceInfo.toString() + "\n"

        val headers = CommonHeaders.HeaderBuilder.defaultHeaders()
        val headerBuilder = StringBuilder("[")
        var size = headers.size
        // Joins the headers as name=value with commas and no trailing comma: a=1 and b=2 give
        // "[a=1,b=2]", and no headers give "[]".
        for (i in 0 until size) {
            headerBuilder.append(headers.name(i))
            headerBuilder.append("=")
            headerBuilder.append(headers.value(i))
            if (i < size - 1) {
                headerBuilder.append(",")
            }
        }
        headerBuilder.append("]")
        fullDeviceReport += headerBuilder.toString() + "\n"

        return fullDeviceReport
    }
}
