package activityresult

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

/**
 * Launches the intent on subscribe; an OK result is emitted, any other result completes empty.
 */
class ScanIntent(private val launcher: ScanLauncher, private val intent: Intent) : MaybeOnSubscribe<ActivityResult> {
    override fun subscribe(emitter: MaybeEmitter<ActivityResult>) {
        launcher.launch(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) emitter.onSuccess(result) else emitter.onComplete()
        }
    }
}
