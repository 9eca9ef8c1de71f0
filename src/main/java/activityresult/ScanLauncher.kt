package activityresult

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/**
 * Starts an activity for its result from a fragment at any time, not only before the fragment is
 * created: it registers with the host activity's result registry, launches, and unregisters once
 * the result is back.
 */
class ScanLauncher(private val fragment: Fragment) {

    fun launch(intent: Intent, callback: (ActivityResult) -> Unit) {
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = fragment.requireActivity().activityResultRegistry.register(
            "scan_launcher_" + System.identityHashCode(this), StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            callback(result)
        }
        launcher.launch(intent)
    }
}
