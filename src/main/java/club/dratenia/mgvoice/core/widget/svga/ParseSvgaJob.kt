/*
 * Runs one SVGA decode on the IO dispatcher, choosing the decoder by the kind of source, and
 * passes the result to CommonSVGAView.SvgaParseCallback. Errors thrown while the decode starts,
 * including out-of-memory errors, go to the view's listener.
 */
package club.dratenia.mgvoice.core.widget.svga

import android.os.SystemClock
import com.google.firebase.crashlytics.FirebaseCrashlytics
import gift.effect.SvgaLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileInputStream
import java.net.URL

/**
 * 解析svga，切换到io线程
 */
internal object ParseSvgaJob {
    suspend fun parse(
        view: CommonSVGAView,
        url: String,
        isAsset: Boolean,
        inSampleWidth: Int?,
        inSampleHeight: Int?,
    ) {
        try {
            SystemClock.currentThreadTimeMillis()
            val callback = CommonSVGAView.SvgaParseCallback(view, url, isAsset)
            // Exceptions thrown inside withContext propagate back to this coroutine, so the catch
            // blocks below run in the caller's context rather than on IO.
            withContext(Dispatchers.IO) {
                val player = SvgaLoader.playerLazy
                with(view) {
                    when {
                        isAsset -> player.value.decodeFromAssets(
                            url,
                            callback,
                            inSampleWidth,
                            inSampleHeight,
                            expectedInSampleSize
                        )
                        // Matches both http and https. Any other non-asset source is opened as a
                        // local file path, and a missing file throws FileNotFoundException into
                        // the catch below.
                        url.startsWith("http") -> player.value.decodeFromURL(
                            URL(url),
                            callback,
                            inSampleWidth,
                            inSampleHeight,
                            expectedInSampleSize
                        )
                        else -> player.value.decodeFromInputStream(
                            FileInputStream(url),
                            url,
                            callback,
                            true,
                            null,
                            inSampleWidth,
                            inSampleHeight,
                            expectedInSampleSize
                        )
                    }
                }
            }
        } catch (e: Exception) {
            view.listener?.onError(e)
            e.printStackTrace()
        } catch (oom: OutOfMemoryError) {
            FirebaseCrashlytics.getInstance().recordException(oom)
            view.listener?.onError(oom)
            oom.printStackTrace()
        }
    }
}
