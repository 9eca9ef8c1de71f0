package common

import android.app.Activity
import android.widget.FrameLayout

/** The layout an activity's content view is added to, where screen-wide overlays go. */
object ActivityRootLayouts {

    /** The activity's content frame (android.R.id.content), or null when it has none yet. */
    @JvmStatic
    fun getRootLayout(activity: Activity): FrameLayout? =
        activity.findViewById(android.R.id.content) as? FrameLayout
}
