/*
 * Drives LifecycleViewHolder lifecycles for a TorririxMultiItemAdapter from RecyclerView events:
 * binding creates, attaching starts, and detaching or recycling stops. Holders are tracked weakly
 * when created, so destroyLifecycles can destroy every one still reachable and then empty the set.
 */
package club.dratenia.lib_ui.widget.recyclerview

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Collections
import java.util.WeakHashMap

/**
 * Lifecycle wiring for TorririxMultiItemAdapter items. Holders must come from createHolder, or the
 * LifecycleViewHolder casts fail.
 */
abstract class MultiLifeCycleAdapter<T, K : LifecycleViewHolder>(
    data: kotlin.collections.List<T>
) : TorririxMultiItemAdapter<T, BaseViewHolder>(data), LifecycleRecyclerView.ILifeCycleAdapter {
    private val holders: MutableSet<LifecycleViewHolder> =
        Collections.newSetFromMap(WeakHashMap<LifecycleViewHolder, Boolean>())

    /**
     * After the clear, a holder still on screen is no longer tracked, so a later call skips it.
     */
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
        // create comes before super.onBindViewHolder, so the item's bind code runs on a CREATED
        // lifecycle.
        val lifecycleHolder = holder as LifecycleViewHolder
        lifecycleHolder.create()
        super.onBindViewHolder(holder, position)
    }

    /**
     * super runs first, then the holder moves to STARTED; on detach the same order ends in
     * CREATED.
     */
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
