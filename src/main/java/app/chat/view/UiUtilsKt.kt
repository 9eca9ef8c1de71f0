/*
 * Small helpers for the chat views: null-tolerant visibility and enabled toggles that return their
 * receiver for chaining, cancellation of Rx disposables, jobs and scopes, logging routed by
 * thread, file and content-URI access, and number, duration and date formatting. The date helpers
 * compare against the default Calendar and hand the chosen pattern to MillisDateFormatter. The RTL
 * checks go through getContextLocale.
 */
@file:JvmName("UiUtilsKt")

package app.chat.view

import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.context.AppContextHolder
import app.common.context.MillisDateFormatter
import app.image.EventBus
import app.image.StringFormatter
import java.io.File
import java.io.FileNotFoundException
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import logging.Logger
import io.reactivex.disposables.Disposable

/**
 * Writes visibility only when it differs, so an already visible view is not touched; a null
 * receiver returns null.
 */
fun <T : View> T?.showView(): T? =
        this?.apply {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }

fun <T : View> T?.setInvisible(): T? =
        this?.apply {
            if (visibility != View.INVISIBLE) {
                visibility = View.INVISIBLE
            }
        }


fun ViewGroup.isInvisible() = visibility == View.INVISIBLE

fun View?.isVisible() = this?.let { visibility == View.VISIBLE } ?: false

fun <T : View> T?.setGone(): T? =
        this?.apply {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }

fun <T : View> T?.gone(): T? = setGone()

fun View?.isGone() = this?.let { visibility == View.GONE } ?: true

fun <T : View> T?.enableView(): T? =
        this?.apply {
            if (!isEnabled) {
                isEnabled = true
            }
        }

fun <T : View> T?.disableView(): T? =
        this?.apply {
            if (isEnabled) {
                isEnabled = false
            }
        }

/**
 * TextView animates MARQUEE ellipsizing only for single-line text that is selected or focused,
 * hence all five settings; null does nothing.
 */
fun TextView?.enableMarquee() {
    this?.let {
        it.ellipsize = TextUtils.TruncateAt.MARQUEE
        it.isSingleLine = true
        it.isSelected = true
        it.isFocusable = true
        it.isFocusableInTouchMode = true
    }
}

fun Disposable?.cancelIfActive() {
    if (null != this && !this.isDisposed()) {
        this.dispose()
    }
}

/**
 * Only an active job is cancelled; null, not-yet-started lazy or finished jobs are left alone.
 */
fun Job?.cancelActiveJob() {
    if (this != null && this.isActive) {
        cancel()
    }
}

fun Job?.cancelIfNotCompleted() {
    if (this != null && this.isActive && !this.isCompleted) {
        cancel()
    }
}

fun buildLogMessage(tag: String?, log: String, any: Any) = "[${any::class.java.simpleName} $tag]\t" + log
fun buildLogTag(tag: String?, any: Any) = "[${any::class.java.simpleName} $tag]\t"

/**
 * Null or blank messages are dropped; off the main thread the call is handed to EventBus.post
 * instead of logging directly.
 */
fun logDebug(log: String?) {
    if (!log.isNullOrBlank()) {
        if (isMainThread()) {
            Logger.log(log)
        } else {
            EventBus.post {
                Logger.log(log)
            }
        }
    }
}

fun isMainThread(): Boolean {
    return Looper.getMainLooper() == Looper.myLooper()
}

/**
 * A radius of zero or below leaves the view's outline and clipping as they were.
 */
fun clipToRoundedOutline(radius: Int, view: View?) {
    if (radius > 0) {
        view?.outlineProvider =
                object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        // getDrawingRect is offset by the scroll position, so only its width and
                        // height are kept and the rounded rect starts at 0,0; a 200x100 view
                        // scrolled to y=50 still gives 0,0,200,100.
                        val rect = Rect()
                        view.getDrawingRect(rect)
                        val rect2 =
                                Rect(
                                        0,
                                        0,
                                        rect.right - rect.left,
                                        rect.bottom - rect.top
                                )
                        outline.setRoundRect(rect2, radius.toFloat())
                    }
                }

        view?.clipToOutline = true
    }
}

/**
 * A file with no parent does nothing; the result of mkdirs is ignored and any exception is
 * printed, not thrown.
 */
fun createParentDirs(file: File) {
    try {
        if (!TextUtils.isEmpty(file.parent)) {
            val parentFile = File(file.parent)
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }
        }
    }catch (e: Exception) {
        e.printStackTrace()
    }
}

fun isFilePath(path: String) = !path.startsWith("content:")

@Throws(FileNotFoundException::class)
fun openFileDescriptor2(path: String): ParcelFileDescriptor? {
    // Opened read-only through the application's content resolver; the caller must close the
    // returned descriptor.
    val uri = Uri.parse(path)
    return AppContextHolder.appContext.contentResolver.openFileDescriptor(uri, "r")
}

/**
 * CoroutineScope.isActive is true when the context has no Job, so such a scope passes the early
 * return and checkNotNull then throws IllegalStateException.
 */
fun CoroutineScope?.cancelScope() {
    if (this == null || !this.isActive) {
        return
    }

    val context = coroutineContext

    checkNotNull(context[Job]) {
        "Scope cannot be cancelled because it does not have a job: $this"
    }.cancel()
}

/**
 * 32 lowercase hex characters: a random UUID with its four dashes removed.
 */
fun randomId() = UUID.randomUUID().toString().replace("-", "")

/**
 * Because the function is inline, the return inside forEach leaves runIfAllNonNull itself, so
 * block runs only when every arg is non-null; with no args it runs.
 */
inline fun Any.runIfAllNonNull(vararg args: Any?, crossinline block: () -> Unit) {
    args.forEach {
        if (it == null) {
            return
        }
    }

    block()
}


/**
 * RecyclerView rejects adapter changes while it is computing layout, so in that case block is
 * wrapped in a Runnable and posted instead of run.
 */
fun RecyclerView?.runAfterLayout(block: () -> Unit) {
    // A null view does nothing. Exceptions from block are caught only when it runs here directly,
    // not after posting.
    val recyclerView = this
    try {
        if (recyclerView == null) {
            return
        }
        if (!recyclerView.isComputingLayout) {
            block()
        } else {
            EventBus.post { block() }
        }
    }catch (e: Exception){
        e.printStackTrace()
    }

}

/**
 * Dividing by a Double lets ceil round partial days up: 90000 seconds is about 1.04 days, giving
 * 2; negatives come back unchanged and 0 gives 0.
 */
fun Long.secondsToDays() = if (this < 0) this else ceil(this / SECONDS_A_DAY).toLong()
fun Long.millisToDays() = if (this < 0) this else ceil(this / MILLIS_A_DAY).toLong()

fun Any.isRtlLocale() =
    TextUtils.getLayoutDirectionFromLocale((null as Context?).getContextLocale()) ==
        View.LAYOUT_DIRECTION_RTL

// The tag a class logs under: its simple name
fun Any.logTag(): String = javaClass.simpleName

@JvmOverloads
fun isRtl(context: Context?, any: Any? = null) =
    TextUtils.getLayoutDirectionFromLocale(context.getContextLocale()) ==
        View.LAYOUT_DIRECTION_RTL

fun getContentView(activity: Activity): FrameLayout =
    activity.findViewById<FrameLayout>(android.R.id.content)!!

// Joins the items with ";" between them
fun joinWithSemicolon(collection: Collection<String>?): String {
    if (collection.isNullOrEmpty()) {
        return ""
    }
    // Every item is followed by ";" and the last character is cut off: [a, b] builds a;b; and
    // returns a;b.
    val buffer = StringBuffer()
    for (item in collection) {
        buffer.append(item)
        buffer.append(";")
    }
    val joined = buffer.toString()
    return joined.substring(0, joined.length - 1)
}

/**
 * Matches when day-of-year and year equal today's in the default Calendar, not when within 24
 * hours; isSameDay computes the same.
 */
fun isToday(timestampMillis: Long): Boolean {
    val timestamp =
        Calendar.getInstance().apply {
            this.timeInMillis = timestampMillis
        }
    val now = Calendar.getInstance()
    return now.get(Calendar.DAY_OF_YEAR) == timestamp.get(Calendar.DAY_OF_YEAR) &&
        now.get(Calendar.YEAR) == timestamp.get(Calendar.YEAR)
}

fun isSameDay(timestampMillis: Long): Boolean {
    val timestamp =
        Calendar.getInstance().apply {
            this.timeInMillis = timestampMillis
        }
    val now = Calendar.getInstance()
    return now.get(Calendar.DAY_OF_YEAR) == timestamp.get(Calendar.DAY_OF_YEAR) &&
        now.get(Calendar.YEAR) == timestamp.get(Calendar.YEAR)
}

/**
 * Locale.ENGLISH keeps the decimal point a dot: 999 stays 999, 1500 gives 1.5K, 2500000 gives
 * 2.5M, 3000000000 gives 3.0B.
 */
fun formatCompactCount(count: Long): String {
    return when {
        count >= 1000L && count < 1000000L -> {
            String.format(Locale.ENGLISH, "%.1fK", count / 1000.0)
        }
        count >= 999999L && count < 1000000000L -> {
            String.format(Locale.ENGLISH, "%.1fM", count / 1000000.0)
        }
        count > 999999999L -> {
            String.format(Locale.ENGLISH, "%.1fB", count / 1000000000.0)
        }
        else -> count.toString()
    }
}


/**
 * Same thresholds as formatCompactCount with two decimals: 1234 gives 1.23K.
 */
fun formatCompactCountPrecise(count: Long): String {
    return when {
        count >= 1000L && count < 1000000L -> {
            String.format(Locale.ENGLISH, "%.2fK", count / 1000.0)
        }

        count >= 999999L && count < 1000000000L -> {
            String.format(Locale.ENGLISH, "%.2fM", count / 1000000.0)
        }

        count > 999999999L -> {
            String.format(Locale.ENGLISH, "%.2fB", count / 1000000000.0)
        }

        else -> count.toString()
    }
}

fun Int.twoDigits(): String = String.format("%02d", this)

/**
 * Hours do not wrap at 24 and the fraction is hundredths: 3723456 ms gives 01:02:03.45.
 */
fun formatTimeWithMillis(millis: Long): String {
    val hours = millis / 3600000
    val minutes = (millis % 3600000) / 60000
    val seconds = (millis % 60000) / 1000
    val remainingMillis = millis % 1000
    val twoDigitPart = remainingMillis / 10
    return "${hours.toInt().twoDigits()}:${minutes.toInt().twoDigits()}:${seconds.toInt().twoDigits()}." +
        twoDigitPart.toInt().twoDigits()
}

/**
 * Hours appear only when non-zero: 125 gives 02:05 and 3725 gives 01:02:05.
 */
fun formatDuration(seconds: Long): String {
    val h = seconds / 3600
    val remainder = seconds % 3600
    val m = remainder / 60
    val s = remainder % 60

    return if (h == 0L) {
        StringFormatter.formatUS("%02d:%02d", m, s)
    } else {
        StringFormatter.formatUS("%02d:%02d:%02d", h, m, s)
    }
}

/**
 * The receiver is in seconds, so each use multiplies by 1000. Today shows HH:mm, another day this
 * year MM/dd HH:mm, otherwise yyyy/MM/dd HH:mm.
 */
fun Long.formatTimestamp(): String {
    val seconds = this
    val now = System.currentTimeMillis() / 100
    val timestamp =
        Calendar.getInstance().apply {
            this.timeInMillis = seconds * 1000
        }
    val nowCal = Calendar.getInstance()
    if (nowCal.get(Calendar.DAY_OF_YEAR) == timestamp.get(Calendar.DAY_OF_YEAR) && nowCal.get(
            Calendar.YEAR
        ) == timestamp.get(Calendar.YEAR)
    ) return MillisDateFormatter.format(seconds * 1000, "HH:mm")
    val cal = Calendar.getInstance()
    cal.timeInMillis = seconds * 1000
    val nowYear = Calendar.getInstance().get(Calendar.YEAR)
    val year = cal.get(Calendar.YEAR)
    return if (nowYear == year) {
        MillisDateFormatter.format(seconds * 1000, "MM/dd HH:mm")
    } else {
        MillisDateFormatter.format(seconds * 1000, "yyyy/MM/dd HH:mm")
    }
}

fun formatMessageTime(timestampMillis: Long): String {
    return if (isSameDay(timestampMillis)) {
        MillisDateFormatter.format(timestampMillis, "HH:mm")
    } else {
        val messageCal = Calendar.getInstance().apply { timeInMillis = timestampMillis }
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        if (currentYear == messageCal.get(Calendar.YEAR)) {
            MillisDateFormatter.format(timestampMillis, "MM/dd HH:mm")
        } else {
            MillisDateFormatter.format(timestampMillis, "yyyy/MM/dd HH:mm")
        }
    }
}

private const val SECONDS_A_DAY = 24 * 60 * 60.0
private const val MILLIS_A_DAY = 1000 * SECONDS_A_DAY
