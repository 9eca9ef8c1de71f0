package app.room2

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** Hands a click on a banner item to the adapter's item-click listener, with the bound position. */
class BannerClickListener(
    private val adapter: BaseQuickAdapter<*, *>,
    private val holder: BaseViewHolder,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onItemClickListener?.onItemClick(adapter, v ?: holder.itemView, position)
    }
}
