package app.fenrilia.listeners

import android.widget.ImageView
import android.widget.TextView
import app.binding2.ImagePipelineInitializer
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.view.detaches

/**
 * Counts down from [duration] to 0, one value per second.
 * Returns null when [duration] is not positive.
 */
fun TextView.startCountdown(duration: Long): io.reactivex.Observable<Long>? {
    // A zero or negative duration yields null, so callers must handle having no countdown.
    if (duration <= 0L) return null
    // Taking duration + 1 values covers both duration and 0. For example, duration 3 gives 3, 2,
    // 1, 0 once mapped.
    val ticks = io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation()).take(duration + 1L)
    val remaining = io.reactivex.internal.operators.observable.ObservableMap(ticks, TimeRemainingMapper(duration)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
    return io.reactivex.internal.operators.observable.ObservableTakeUntil(remaining, this.detaches()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}

/**
 * Load an avatar image with placeholder background.
 */
fun loadAvatar(imageView: BaseImageView, url: String) {
    // The placeholder is set first so the view is not blank while the request runs.
    imageView.setBackgroundResource(R.drawable.ic_placeholder_user_avatar)
    ImagePipelineInitializer.createViewUrlRequest(imageView, url)
        .apply {
            scaleType = ImageView.ScaleType.FIT_XY
            failureScaleType = ImageView.ScaleType.CENTER_INSIDE
            fadeEnabled = true
            load()
        }
}

/**
 * Format seconds as "mm:ss".
 */
fun formatTime(seconds: Int): String {
    val format = SimpleDateFormat("mm:ss", Locale.getDefault())
    // A duration, not a wall-clock time: the local zone offset must not shift it
    format.timeZone = TimeZone.getTimeZone("UTC")
    // 125 seconds becomes 125000 ms and formats as "02:05". The minutes field wraps every hour, so
    // 3661 gives "01:01".
    return format.format(seconds * 1000)
}
