/*
 * Packs an adapter and a position into a no-argument function that refreshes that one item when
 * invoked.
 */
package app.gift.panel

import androidx.recyclerview.widget.RecyclerView

/**
 * 刷新礼物面板中指定位置的礼物项，在列表下次布局完成后执行；没有适配器时不做处理
 */
class NotifyGiftItemChangedAction(
    private val adapter: RecyclerView.Adapter<*>?,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        adapter?.notifyItemChanged(position)
    }
}
