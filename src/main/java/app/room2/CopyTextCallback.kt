/*
 * Serves one of two roles, chosen by what captured holds. As a Task listener, captured is a String
 * that goes to NotificationHelper with a successful non-null result. As a BiFunction, captured is
 * a BitmapPairCombiner that pairs two bitmaps.
 */
package app.room2

import android.graphics.Bitmap
import notification.NotificationHelper

class CopyTextCallback(private val captured: Any) : io.reactivex.functions.BiFunction<Any, Any, Pair<*, *>>, com.google.android.gms.tasks.OnCompleteListener<String> {

    override fun onComplete(task: com.google.android.gms.tasks.Task<String>) {
        val text = captured as String
        if (task.isSuccessful) {
            val result = task.result
            if (result != null) {
                NotificationHelper.handleTaskResult(text, result)
            }
        }
    }

    override fun apply(p0: Any, p1: Any): Pair<*, *> {
        val combiner = captured as BitmapPairCombiner
        return combiner.invoke(p0 as Bitmap, p1 as Bitmap)
    }
}
