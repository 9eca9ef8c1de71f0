/*
 * Times network, web and refresh operations against SystemClock.uptimeMillis, caps the durations
 * and sends them as events through SalamStatManager; some web results also go to
 * TorririxStatReporter. Callers record a start uptime and pass it to a report method, which
 * converts milliseconds to seconds with toRoundedSeconds. The refresh fields are shared state that
 * reportAutoRefreshTime reads and updates, so callers must set them before it runs. The object
 * also uploads JSON record arrays with OkHttp and keeps small JSON cache files under the app cache
 * directory.
 */
package app.stat

import android.os.SystemClock

import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter

import common.CommonUtils

import app.net.ApiHostProvider
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import app.common.context.AppContextHolder
import app.common.context.NetworkState

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.math.BigDecimal
import java.util.HashMap

import kotlin.math.min

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Time consume statistics of room, recharge, web page and socket requests.
 */
object InstrumentStat {

    /** The reporters that receive the app's statistics (AppApplication adds the Firebase one). */
    class Registry {
        /**
         * Copy-on-write list: adding a reporter copies the array, and iterations already in
         * progress keep seeing the old snapshot.
         */
        val listeners = java.util.concurrent.CopyOnWriteArrayList<stat.StatReporter>()
    }

    val registry = Registry()

    /**
     * Returns the object itself, so Java callers can write InstrumentStat.getInstance() as with a
     * singleton class.
     */
    @JvmStatic
    fun getInstance(): InstrumentStat = this

    /**
     * Uptime when the automatic load began; 0 means unset and turns off the allAuto and allManu
     * reporting in reportAutoRefreshTime.
     */
    var autoStartTime = 0L

    /**
     * Uptime when a manual refresh began, read only to split the first report into its start and
     * allManu parts.
     */
    @JvmField var manualStartTime = 0L

    /**
     * Uptime of the last request, used for the refresh duration. If left at 0, the difference is
     * the whole uptime, capped to 10000 when larger.
     */
    @Volatile
    var lastRequestTime = 0L

    /**
     * Set once the first load has been reported; after that, reportAutoRefreshTime only clears
     * manualRefreshing.
     */
    @Volatile
    var autoDone = false

    /**
     * While true, reportAutoRefreshTime sends a refresh event. It is reset only in the branch
     * taken after autoDone is set or when autoStartTime is 0.
     */
    @Volatile
    @JvmField var manualRefreshing = false

    /**
     * [timestamp] is the uptime at which the operation started; null or 0 reports no duration.
     */
    @JvmStatic fun reportSocketStatus(socketType: String, responeCodeStr: String, timestamp: Long?) {
        // The youmeSocket type may run up to 120 s, and every other socket type up to 60 s.
        val timeout = if ("youmeSocket" == socketType) YIM_TIMEOUT else TIMEOUT
        // Example: a plain socket started 75000 ms ago gives min(75000, 60000)=60000, reported as
        // 60.0.
        val duration =
            if (timestamp == null || timestamp == 0L) 0.0 else toRoundedSeconds(min(SystemClock.uptimeMillis() - timestamp, timeout))

        SalamStatManager.getInstance().statEvent(
            "torririx_socketStatus",
            hashMapOf<String, Any>(
                "torririx_operateResult_var" to responeCodeStr,
                "torririx_operateType_var" to socketType,
                "torririx_time_var" to duration
            )
        )
    }

    private val TIMEOUT = 60000L
    private val YIM_TIMEOUT = 120000L
    fun reportQuitPageLoad(startTime: Long, rid: String) {
        val duration = SystemClock.uptimeMillis() - startTime
        // Capped at 60 s. The same millisecond value goes to TorririxStatReporter, while
        // SalamStatManager gets seconds.
        val finalDuration = if (duration > 60000L) {
            60000L
        } else {
            duration
        }
        SalamStatManager.getInstance().statEvent(
            "torririx_quitPageLoadStatus",
            hashMapOf<String, Any>(
                "torririx_operateType_var" to rid,
                "torririx_time_var" to toRoundedSeconds(finalDuration)
            )
        )

        TorririxStatReporter.report(
            AppContextHolder.context,
            "web_failed",
            rid,
            finalDuration,
            0,
            0,
            "",
            "",
            "",
            "",
            NetworkState.getInstance().connectionType,
            ""
        )
    }

    /**
     * Caps the duration at 60 s like reportQuitPageLoad. Seconds go to SalamStatManager and the
     * capped milliseconds go to TorririxStatReporter, which gets 1 for HTTP 200 and 2 for any
     * other code.
     */
    fun reportWebLoadTime(operateResultCode: Int, startTime: Long, rid: String) {
        val duration = SystemClock.uptimeMillis() - startTime
        val finalDuration = if (duration > 60000L) {
            60000L
        } else {
            duration
        }
        SalamStatManager.getInstance().statEvent("torririx_timeConsume", buildOperateMap(operateResultCode, finalDuration, rid))

        TorririxStatReporter.report(
            AppContextHolder.context,
            "web_load",
            rid,
            finalDuration,
            if (operateResultCode == 200) 1 else 2,
            0,
            "",
            "",
            "",
            "",
            NetworkState.getInstance().connectionType,
            ""
        )
    }

    // Uploads the collected records together with the common request params.
    fun reportInstruments(operandKey: String, operands: JSONArray, callback: Callback) {
        // An empty array sends nothing and never invokes callback; a JSONException below does the
        // same.
        if (operands.length() == 0) {
            return
        }
        val params = JSONObject()
        try {
            // The records go in as one JSON string under operandKey, not as a nested array.
            params.put(operandKey, operands.toString())
            val jst = CommonUtils.getCommonParams()
            if (jst != null) {
                val iterator = jst.keys()
                while (iterator.hasNext()) {
                    // Common params are put after the records, so a common key equal to operandKey
                    // replaces them.
                    val key = iterator.next() as String
                    params.put(key, jst.get(key))
                }
            }
        } catch (e: JSONException) {
            return
        }
        val url = String.format("%s/instruments", ApiHostProvider.getApiHost())
        val body = params.toString().toRequestBody("application/json".toMediaType())
        // The call is enqueued, so callback receives the response or failure asynchronously on an
        // OkHttp thread.
        OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).enqueue(callback)
    }

    /**
     * A start of 0 means the request was never timed, so nothing is reported. Anything longer than
     * 10 s is capped, e.g. 12500 ms is sent as 10.0.
     */
    fun reportRoomRequestTime(resultCode: Int, startTime: Long) {
        if (startTime == 0L) {
            return
        }
        val duration = SystemClock.uptimeMillis() - startTime
        val finalDuration = if (duration > 10000L) {
            10000L
        } else {
            duration
        }
        SalamStatManager.getInstance()
            .statEvent("torririx_timeConsume", buildOperateMap(resultCode, finalDuration, "roomReq"))
    }

    /**
     * Same rule as reportRoomRequestTime, under the rechargeReq type.
     */
    fun reportRechargeRequestTime(resultCode: Int, startTime: Long) {
        if (startTime == 0L) {
            return
        }
        val duration = SystemClock.uptimeMillis() - startTime
        val finalDuration = if (duration > 10000L) {
            10000L
        } else {
            duration
        }
        SalamStatManager.getInstance()
            .statEvent("torririx_timeConsume", buildOperateMap(resultCode, finalDuration, "rechargeReq"))
    }

    /**
     * Sends up to four events per call. Example: autoStartTime 1000, manualStartTime 4000,
     * lastRequestTime 5000, manualRefreshing true, autoDone false and now 8000. This gives refresh
     * 3000 ms (3.0), start 3000 ms with code 200, and allManu 3000+3000=6000 ms (6.0). autoDone
     * then becomes true while manualRefreshing stays true.
     */
    fun reportAutoRefreshTime(resultCode: Int, startTime: Long) {
        val now = SystemClock.uptimeMillis()
        // A startTime of 0 only skips the recomRoomReq event; the rest still runs.
        if (startTime != 0L) {
            val duration = now - startTime
            val finalDuration = if (duration > 10000L) {
                10000L
            } else {
                duration
            }
            SalamStatManager.getInstance()
                .statEvent("torririx_timeConsume", buildOperateMap(resultCode, finalDuration, "recomRoomReq"))
        }

        // time since the last request, capped at 10s
        val finalDuration = now - lastRequestTime
        val timeConsume = if (finalDuration > 10000L) 10000L else finalDuration
        if (manualRefreshing) {
            SalamStatManager.getInstance()
                .statEvent("torririx_timeConsume", buildOperateMap(resultCode, timeConsume, "refresh"))
        }

        // the first finished load reports the whole duration only once
        if (!autoDone && autoStartTime != 0L) {
            if (!manualRefreshing) {
                // allAuto is the uncapped time from the automatic start to now.
                SalamStatManager.getInstance()
                    .statEvent("torririx_timeConsume", buildOperateMap(resultCode, now - autoStartTime, "allAuto"))
            } else {
                // split into the time until the manual refresh started and the refresh itself
                val startTimeSpan = manualStartTime - autoStartTime
                SalamStatManager.getInstance()
                    .statEvent("torririx_timeConsume", buildOperateMap(200, startTimeSpan, "start"))

                SalamStatManager.getInstance()
                    .statEvent("torririx_timeConsume", buildOperateMap(resultCode, timeConsume + startTimeSpan, "allManu"))
            }
            // Set so this branch is not taken again while autoDone stays true.
            autoDone = true
        } else {
            // Ends the manual refresh once the first-load report is done or was never armed.
            manualRefreshing = false
        }
    }

    /**
     * toMutableMap returns a LinkedHashMap, which is a HashMap subclass, so the cast holds. The
     * time is in seconds and the result code is a string.
     */
    fun buildOperateMap(resultCode: Int, timeConsume: Long, operateType: String): HashMap<String, Any> {
        return mapOf(
            "torririx_operateType_var" to operateType,
            "torririx_time_var" to toRoundedSeconds(timeConsume),
            "torririx_operateResult_var" to resultCode.toString()
        ).toMutableMap() as HashMap<String, Any>
    }

    /**
     * True if any stack frame is from com.facebook or com.meta, except codeless or
     * suggested-events frames inside onClick, onItemClick or onTouch methods. For example,
     * com.facebook.appevents.codeless.X.onClick alone gives false, com.facebook.login.Y.onClick
     * gives true, and a null stack trace gives false.
     */
    fun isFacebookClickThread(t: Thread): Boolean {
        return t.stackTrace?.any { element ->
            isFacebookFrame(element) &&
                    // codeless and suggested-events frames only count outside click and touch handlers
                    ((!element.className.startsWith("com.facebook.appevents.codeless") && !element.className.startsWith("com.facebook.appevents.suggestedevents")) ||
                            (!element.methodName.startsWith("onClick") && !element.methodName.startsWith("onItemClick") && !element.methodName.startsWith("onTouch")))
        } == true
    }

    fun isFacebookFrame(element: StackTraceElement) =
        element.className.startsWith("com.facebook") || element.className.startsWith("com.meta")

    /**
     * Converts milliseconds to seconds at three decimals, rounding half up: 1234 becomes 1.234 and
     * 60000 becomes 60.0.
     */
    @JvmStatic fun toRoundedSeconds(timeConsume: Long): Double {
        return BigDecimal(timeConsume.toDouble() / 1000).setScale(3, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * Recomputed on each access. It creates cacheDir/instrument when missing and yields null if
     * the directory cannot be created.
     */
    val instrumentDir: File?
        get() {
            val dir = File(AppContextHolder.context.cacheDir, "instrument")
            return if (dir.exists() || dir.mkdirs()) {
                dir
            } else {
                null
            }
        }

    /**
     * Null arguments or a missing directory skip the write. An existing file is overwritten with
     * the UTF-8 bytes, and I/O errors are dropped.
     */
    fun writeCacheFile(fileName: String?, content: String?) {
        val dir = instrumentDir

        if (dir == null || fileName == null || content == null) {
            return
        }

        val file = File(dir, fileName)
        try {
            val fos = FileOutputStream(file)
            fos.use { it.write(content.toByteArray(charset("utf-8"))) }
        } catch (ignore: Exception) {
        }
    }

    fun deleteCacheFile(fileName: String?) {
        val dir = instrumentDir
        if (dir == null || fileName == null) {
            return
        }

        val file = File(dir, fileName)
        // The result is ignored, so a missing file is not an error.
        file.delete()
    }

    /**
     * A missing or unreadable file, or text that is not a JSON object, yields null, and the file
     * is deleted so bad cache data does not linger.
     */
    fun readCachedJson(fileName: String): JSONObject? {
        val dir = instrumentDir
        if (null == dir) {
            return null
        }

        val file = File(dir, fileName)
        return try {
            val fileInputStream = FileInputStream(file)
            // Closing the reader through use also closes the underlying stream.
            val json = fileInputStream.bufferedReader().use { it.readText() }
            JSONObject(json)
        } catch (ignore: Exception) {
            deleteCacheFile(fileName)
            null
        }
    }
}
