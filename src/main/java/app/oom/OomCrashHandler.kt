/*
 * Handles uncaught throwables by writing a small memory report and a Tailor heap dump when the
 * failure is an OutOfMemoryError, then passes the throwable on to previousHandler. dumpMiniHprof
 * collects machine, CPU and memory figures plus user and device fields into JSON. It writes them
 * to a .meminfo file and then dumps the heap to a _mini.hprof file with the same timestamp in
 * filesDir/hprof, the directory HprofFile.upload zips. previousHandler has to be set by whoever
 * installs this handler, or the throwable goes no further.
 */
package app.oom

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.os.Process
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import com.bytedance.tailor.Tailor
import app.common.context.AppContextHolder
import app.common.context.MillisDateFormatter
import device.DeviceInfo
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.regex.Pattern

class OomCrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * Receives every throwable after the dump attempt, whether the dump ran, was skipped or
     * failed; when it is null there is no further handling.
     */
    var previousHandler: Thread.UncaughtExceptionHandler? = null

    companion object {
        @Throws(IOException::class, JSONException::class)
        fun dumpMiniHprof() {

            val hprofDirPath = AppContextHolder.appContext.filesDir.absolutePath + "/hprof"
            val hprofDir = File(hprofDirPath)
            if (!hprofDir.exists()) {
                hprofDir.mkdir()
            }

            val hprofPath = hprofDir.absolutePath.let {
                it + "/" + "${MillisDateFormatter.format("yyyyMMddHHmmss")}_mini.hprof"
            }
            // The report reuses the heap dump's path plus a .meminfo suffix, so the files pair up
            // by name, for example <timestamp>_mini.hprof and <timestamp>_mini.hprof.meminfo.
            val memoryInfoPath = hprofPath + ".meminfo"

            val jsonObject = JSONObject()
            val appContext = AppContextHolder.context
            // A JSONException in this block skips its remaining puts but not the rest of the
            // report.
            try {
                val machineArray = NetworkUtils.getMachine(appContext)
                jsonObject.put("machine", machineArray)

                val cpuAppArray = NetworkUtils.getCpuAppUsage()
                jsonObject.put("cpu_app", cpuAppArray)

                val memoryInfoArray = NetworkUtils.getMemory(appContext)
                jsonObject.put("mem", memoryInfoArray)

                val manager =
                    appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val meminfo = ActivityManager.MemoryInfo()
                manager.getMemoryInfo(meminfo)
                // availMem is in bytes, so this value is in KiB.
                jsonObject.put("mem_free", meminfo.availMem / 1024)
            } catch (e: JSONException) {
                String.format("[JSONException for stack, error: %s", e)
            }

            val runtime = Runtime.getRuntime()
            // Used Java heap in KiB: a 64 MiB total with 16 MiB free gives 48 MiB, which is 49152.
            val dalvikHeap = (runtime.totalMemory() - runtime.freeMemory()) / 1024
            val nativeHeap = Debug.getNativeHeapAllocatedSize() / 1024
            // Stays -1 in the report when the status file cannot be read or has no number where
            // expected.
            var vmSize: Long = -1
            val statusFilePath = "/proc/" + Process.myPid() + "/status"
            try {
                val statusFileText = NetworkUtils.readFileText(statusFilePath)
                val lines = statusFileText.trim().split("\n")
                // Take the first VmSize line with a number, else fall back to line 13
                run parse@{
                    for (line in lines) {
                        if (line.startsWith("VmSize")) {
                            val matcher = Pattern.compile("\\d+").matcher(line)
                            if (matcher.find()) {
                                // Takes the first run of digits, so "VmSize:  123456 kB" gives
                                // 123456.
                                vmSize = matcher.group().toLong()
                                return@parse
                            }
                        }
                    }
                    if (lines.size > 12) {
                        val matcher = Pattern.compile("\\d+").matcher(lines[12])
                        if (matcher.find()) {
                            vmSize = matcher.group().toLong()
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
            // This is maxMemory(), the heap limit, in KiB.
            val java_max =
                Runtime.getRuntime().maxMemory() / 1024

            val memoryInfoCount = longArrayOf(
                dalvikHeap,
                nativeHeap,
                vmSize,
                java_max
            )

            val memoryInfoJsonObject = JSONObject()
            memoryInfoJsonObject.put("dalvik_heap", memoryInfoCount[0])
            memoryInfoJsonObject.put("native_heap", memoryInfoCount[1])
            memoryInfoJsonObject.put("vm_size", memoryInfoCount[2])
            memoryInfoJsonObject.put("dalvik_max_heap", memoryInfoCount[3])
            jsonObject.put("memory", memoryInfoJsonObject)

            val infoJsonObject = JSONObject()
            val uid = UserCenterManager.getId()
            infoJsonObject.put("uid", uid)
            val device = DeviceInfo.getDeviceTag().toCharArray()
            var i = 0
            while (i < device.size) {
                // Code 305 is checked first because it would otherwise fall in the 127-and-above
                // range and become '*'. The other branch masks control characters except tab,
                // leaving only codes 32 to 126 plus tab.
                if (device[i].code == 305) {
                    device[i] = 'i'
                } else if ((device[i].code <= 31 && device[i].code != 9) || (device[i].code >= 127)) {
                    device[i] = '*'
                }
                i++
            }
            infoJsonObject.put("device", String(device))
            infoJsonObject.put("app_version", "5.20.1")
            val deviceCodename = DeviceInfo.deviceCodename
            infoJsonObject.put("uuid", deviceCodename)
            jsonObject.put("user", infoJsonObject)

            val file = File(memoryInfoPath)
            try {
                // Write failures are printed and swallowed, so the heap dump below still runs.
                file.deleteOnExit()
                file.createNewFile()
                val outputStream = FileOutputStream(file)
                val bufferedOutputStream = BufferedOutputStream(outputStream)
                try {
                    try {
                        val meminfoJson = jsonObject.toString()
                        bufferedOutputStream.write(meminfoJson.toByteArray(Charsets.UTF_8))
                        bufferedOutputStream.flush()
                        bufferedOutputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } finally {
                    bufferedOutputStream.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The heap dump comes last, after the small report is already on disk.
            Tailor.dumpHprofData(hprofPath, true)
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        val exceptionHandler = previousHandler
        try {
            // Checks only one level of wrapping: an OutOfMemoryError inside an
            // InvocationTargetException that is the direct cause of e, else e itself. Deeper cause
            // chains and other throwables get no dump.
            run check@{
                val cause = e.cause
                val exception = cause as? InvocationTargetException
                if (exception != null) {
                    val targetException = exception.targetException
                    val error = targetException as? OutOfMemoryError
                    if (error != null) {
                        dumpMiniHprof()
                        return@check
                    }
                }

                if (e is OutOfMemoryError) {
                    dumpMiniHprof()
                }
            }
        } catch (ignored: Throwable) {
            // Any throwable from the dump, including another OutOfMemoryError, is caught here so
            // the original e still reaches previousHandler.
            exceptionHandler?.uncaughtException(t,e)
            return
        }

        exceptionHandler?.uncaughtException(t,e)
    }
}
