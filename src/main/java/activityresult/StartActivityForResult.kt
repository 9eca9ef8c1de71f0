package activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.ActivityResult

/**
 * An [ActivityResultContract] that doesn't do any type conversion, taking raw
 * [Intent] as an input and returning [ActivityResult] as an output.
 */
class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The caller's intent is launched unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * The result code and data are passed through without conversion.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
