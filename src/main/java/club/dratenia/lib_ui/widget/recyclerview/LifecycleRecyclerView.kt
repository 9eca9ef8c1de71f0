/*
 * When the list leaves its window, destroys the holder lifecycles of an adapter that implements
 * ILifeCycleAdapter.
 */
package club.dratenia.lib_ui.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import qsbk.app.chat.common.support.recyclerview.RecyclerViewWrapper

open class LifecycleRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) :
        RecyclerViewWrapper(context, attrs, defStyle) {
    interface ILifeCycleAdapter {
        /**
         * [LifecycleRecyclerView.onDetachedFromWindow] 执行
         */
        fun destroyLifecycles()
    }

    override fun onDetachedFromWindow() {
        // Holders are destroyed before super's detach handling runs; adapters without the
        // interface are left alone.
        if (adapter is ILifeCycleAdapter) {
            val lifeCycleAdapter = adapter as ILifeCycleAdapter
            lifeCycleAdapter.destroyLifecycles()
        }
        super.onDetachedFromWindow()
    }
}
