/*
 * Gives a MultipleItemRvAdapter the same holder lifecycle handling. Each holder from createHolder
 * is tracked weakly, created on bind if it is not yet, started on attach, and brought back to
 * CREATED on detach or recycle. destroyLifecycles sends every tracked holder an ON_DESTROY and
 * then empties the set.
 */
package club.dratenia.lib_ui.widget.recyclerview

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import java.util.Collections
import java.util.WeakHashMap

abstract class LifecycleMultiItemAdapter<T, K : LifecycleViewHolder>(data: ArrayList<T>?) :
    MultipleItemRvAdapter<T, BaseViewHolder>(data),
    LifecycleRecyclerView.ILifeCycleAdapter {

    private val holders: MutableSet<LifecycleViewHolder> =
            Collections.newSetFromMap(WeakHashMap<LifecycleViewHolder, Boolean>())

    override fun destroyLifecycles() {
        for (holder in holders) {
            holder.destroy()
        }
        holders.clear()
    }

    /**
     * The casts in the other callbacks assume every holder was built here as a
     * LifecycleViewHolder.
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        val holder = createHolder(view)
        holders.add(holder)
        return holder
    }

    abstract fun createHolder(view: View): K

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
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

    /**
     * Recycling only stops the holder, so a reused holder is started again on its next attach.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        val lifecycleHolder = holder as LifecycleViewHolder
        super.onViewRecycled(lifecycleHolder as K)
        lifecycleHolder.recycle()
    }
}
