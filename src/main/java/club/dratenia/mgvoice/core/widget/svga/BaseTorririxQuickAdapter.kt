package club.dratenia.mgvoice.core.widget.svga

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** The app's base list adapter: a BaseQuickAdapter whose items bind in convert(helper, item). */
abstract class BaseTorririxQuickAdapter<T, K : BaseViewHolder> : BaseQuickAdapter<T, K> {
    constructor(@LayoutRes layoutResId: Int, data: List<T>?) : super(layoutResId, data)
    constructor(data: List<T>?) : super(data)
    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)
}
