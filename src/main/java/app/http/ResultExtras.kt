/*
 * Gives the result Intent's extras, or null when there is no Intent or it has no extras.
 */
package app.http

import android.os.Bundle
import androidx.activity.result.ActivityResult

internal class ResultExtras : (ActivityResult) -> Bundle? {
    override fun invoke(result: ActivityResult): Bundle? {
        return result.data?.extras
    }
}
