package statusbar

import android.app.Activity
import android.view.View

/**
 * Lays the activity's content out under the status bar, which stays shown; without an activity nothing is done.
 */
fun Activity?.setLayoutFullscreen() {
    val decorView = this?.window?.decorView ?: return
    decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}
