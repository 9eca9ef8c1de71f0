package club.dratenia.lib_ui.widget.recyclerview

import android.content.Context
import android.util.AttributeSet

/** The app's RecyclerView as the layouts and bindings name it: a [LifecycleRecyclerView] (adapters' lifecycles end on detach). */
open class TorririxRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LifecycleRecyclerView(context, attrs, defStyle)
