package app.common.context

import android.app.Activity
import android.widget.FrameLayout

/**
 * The root layout an activity hosts floating views in (the mini room, the family recall and the
 * toast overlays): its content frame, or null before the content view is set.
 */
object ActivityRootLayouts {
    @JvmStatic
    fun getContentLayout(activity: Activity): FrameLayout? = activity.findViewById(android.R.id.content) as? FrameLayout
}
