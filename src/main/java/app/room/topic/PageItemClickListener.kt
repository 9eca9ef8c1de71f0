/*
 * Handles two callback interfaces for one untyped target. Item clicks go to a swipe-refresh page
 * fragment. Any value accepted makes a topic container show its close prompt. Each callback casts
 * the target to its own type.
 */
package app.room.topic

import club.dratenia.mgvoice.core.page.BaseSwipeRefreshPageFragment
import club.dratenia.mgvoice.m_room.room.topic.TopicContainerView
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.functions.Consumer
import android.view.View

class PageItemClickListener(
    val target: Any
) : BaseQuickAdapter.OnItemClickListener, Consumer<Any?> {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val target = target as BaseSwipeRefreshPageFragment<*>
        // The view is asserted non-null, so a null view throws NullPointerException.
        @Suppress("UNCHECKED_CAST")
        target.onItemClick(adapter as BaseQuickAdapter<Any, *>, view!!, position)
    }

    override fun accept(value: Any?) {
        val target = target as TopicContainerView
        // The accepted value is ignored.
        target.showClosePrompt()
    }
}
