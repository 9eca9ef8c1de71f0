/*
 * Registers a one-use activity-result callback under a fresh key, launches the intent, and feeds
 * the single result through a subject whose chain reduces it to at most one image.
 */
package app.picker

import activityresult.StartActivityForResult
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.http.BundlePaths
import app.http.FirstImageMapper
import app.http.NotEmptyCheck
import app.http.ResultExtras
import app.http.ResultFilter
import app.http.ResultHasExtras
import club.dratenia.mgvoice.core.media.ImageInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts an image picker for its result: the first picked image is emitted, a cancelled or empty
 * pick completes with none.
 */
object ImagePickHelper {
    /**
     * Each call takes the next number, so every registration gets its own key.
     */
    private val requestCount = AtomicInteger()

    fun pickImage(activity: FragmentActivity, intent: Intent): Observable<ImageInfo> {
        val results = PublishSubject.create<ActivityResult>()
        // Declared before the assignment so the callback can unregister itself once its result
        // arrives.
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "image_pick_" + requestCount.incrementAndGet(), StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            // A PublishSubject only reaches current subscribers, so the caller must subscribe
            // before the picker returns.
            results.onNext(result)
            results.onComplete()
        }
        launcher.launch(intent)
        // A result without extras, or with an empty path list, is filtered out and the stream just
        // completes.
        return results.filter(ResultFilter(ResultHasExtras()))
            .map { ResultExtras().invoke(it)?.let { extras -> BundlePaths().invoke(extras) } ?: arrayListOf() }
            .filter { NotEmptyCheck().invoke(it) }
            .map { FirstImageMapper().invoke(it) }
    }
}
