/*
 * RxJava predicate that passes an ActivityResult only when the wrapped ResultHasExtras check
 * accepts it.
 */
package app.http

import io.reactivex.functions.Predicate
import androidx.activity.result.ActivityResult

internal class ResultFilter(private val predicate: ResultHasExtras) : Predicate<ActivityResult> {
    override fun test(activityResult: ActivityResult): Boolean {
        return predicate.invoke(activityResult)
    }
}
