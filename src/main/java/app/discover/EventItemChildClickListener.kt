/*
 * Handles clicks on the aggregate collapse row of the event list. It scans the rows between the
 * first and last entries of type 0 and expands at most five collapsed items that allow collapsing.
 * It then refreshes that span and drops the aggregate row when fewer than five were expanded.
 */
package app.discover

import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_discover.event.EventAdapter
import club.dratenia.mgvoice.m_discover.event.EventItem
import com.chad.library.adapter.base.BaseQuickAdapter

class EventItemChildClickListener(private val adapter: EventAdapter) : BaseQuickAdapter.OnItemChildClickListener {
  override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
    val item = adapter.getItem(i)
    when (view.id) {
      R.id.tv_shrink, R.id.iv_shrink -> {
        if (item is EventItem.EventShrink) {
          //展开当前聚合item更多等同于移除该item
          val start = adapter.data.indexOfFirst { it.type == 0 }
          val end = adapter.data.indexOfLast { it.type == 0 }
          if (start != -1 && end != -1 && end > start) {
            var reveal = 0 //需要展开的数量
            for (index in start until end) {
              val data = adapter.getItem(index)
              if (data is EventItem.EventData) {
                if (data.isShrink && data.allowShrink && reveal < 5) {
                  reveal++
                  data.isShrink = false
                }
              }
            }
            if (reveal > 0) {
              adapter.notifyItemRangeChanged(start, end - start)
            }
            //少于5条展开
            if (reveal < 5) {
              adapter.remove(i)
            }
          }
        }
      }

    }
  }
}
