package render

import club.dratenia.mgvoice.core.widget.CommonDynamicImageView
import java.util.Collections
import java.util.WeakHashMap

/**
 * The dynamic image views whose animations AppApplication releases when memory is trimmed.
 */
object AnimationRegistry {
    @JvmField
    var current: Group? = null

    class Group {
        /** Held weakly, so a registered view can still be collected. */
        val items: MutableSet<CommonDynamicImageView?> = Collections.newSetFromMap(WeakHashMap())
    }
}
