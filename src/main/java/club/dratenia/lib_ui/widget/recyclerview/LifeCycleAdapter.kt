/*
 * Ties each LifecycleViewHolder's lifecycle to RecyclerView callbacks in a BaseQuickAdapter:
 * binding creates it, attaching starts it, and detaching or recycling stops it. Every holder made
 * in createBaseViewHolder goes into a weak set. destroyLifecycles can then destroy them all when
 * the LifecycleRecyclerView leaves its window.
 */
package club.dratenia.lib_ui.widget.recyclerview

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Collections
import java.util.WeakHashMap

abstract class LifeCycleAdapter<T, K : LifecycleViewHolder>(
    layoutResId: Int,
    data: List<T>? = null
) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data),
    LifecycleRecyclerView.ILifeCycleAdapter {

    /**
     * Weak keys let the garbage collector reclaim holders the RecyclerView has dropped without
     * removing them here.
     */
    private val holders =
        Collections.newSetFromMap(WeakHashMap<LifecycleViewHolder, Boolean>())

    override fun destroyLifecycles() {
        for (holder in holders) {
            holder.destroy()
        }
        holders.clear()
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        val holder = createHolder(view)
        holders.add(holder)
        return holder
    }

    abstract fun createHolder(view: View): K

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // create runs before super binds the item, so the bind code sees a lifecycle that is at
        // least CREATED.
        val lifecycleHolder = holder as LifecycleViewHolder
        lifecycleHolder.create()
        super.onBindViewHolder(holder, position)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        val lifecycleHolder = holder as LifecycleViewHolder
        super.onViewAttachedToWindow(lifecycleHolder as K)
        lifecycleHolder.start()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        val lifecycleHolder = holder as LifecycleViewHolder
        super.onViewDetachedFromWindow(lifecycleHolder as K)
        lifecycleHolder.stop()
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        val lifecycleHolder = holder as LifecycleViewHolder
        super.onViewRecycled(lifecycleHolder as K)
        lifecycleHolder.recycle()
    }
}
