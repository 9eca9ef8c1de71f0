package app.oom

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.os.SystemClock
import org.json.JSONArray
import java.io.File

/**
 * The device and memory figures written beside a heap dump. Sizes are in KiB, times in ms.
 */
object NetworkUtils {
    /**
     * Manufacturer, model, SDK level, main ABI and total RAM.
     */
    fun getMachine(context: Context): JSONArray {
        return JSONArray()
            .put(Build.MANUFACTURER)
            .put(Build.MODEL)
            .put(Build.VERSION.SDK_INT)
            .put(Build.SUPPORTED_ABIS.firstOrNull() ?: "")
            .put(memoryInfo(context).totalMem / 1024)
    }

    /**
     * CPU time this process has used, and the wall time since it started.
     */
    fun getCpuAppUsage(): JSONArray {
        return JSONArray()
            .put(Process.getElapsedCpuTime())
            .put(SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime())
    }

    /**
     * Total, available and low-memory threshold RAM, and whether the system is low on memory.
     */
    fun getMemory(context: Context): JSONArray {
        val info = memoryInfo(context)
        return JSONArray()
            .put(info.totalMem / 1024)
            .put(info.availMem / 1024)
            .put(info.threshold / 1024)
            .put(info.lowMemory)
    }

    fun readFileText(path: String): String = File(path).readText()

    private fun memoryInfo(context: Context): ActivityManager.MemoryInfo {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
    }
}
