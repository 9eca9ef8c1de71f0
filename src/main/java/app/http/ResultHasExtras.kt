/*
 * Accepts an ActivityResult only when it is RESULT_OK and it carries an Intent with non-null
 * extras.
 */
package app.http

import android.app.Activity
import androidx.activity.result.ActivityResult

internal class ResultHasExtras() : (ActivityResult) -> Boolean {
    override fun invoke(result: ActivityResult): Boolean {
        val data = result.data
        return result.resultCode == Activity.RESULT_OK && data != null && data.extras != null
    }
}
