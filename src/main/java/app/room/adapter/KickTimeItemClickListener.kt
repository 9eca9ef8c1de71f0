/*
 * Keeps only one kick-time option selected. A click clears every option's flag, sets the flag on
 * the clicked one, stores its index on the dialog and redraws the list.
 */
package app.room.adapter

import android.view.View
import club.dratenia.mgvoice.m_room.room.user_info_dialog.SetKickTimeDialog
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 踢出时间选项点击监听器。
 *
 * Data：被匿名类捕获的字段或初始参数。
 * - dialog：SetKickTimeDialog，踢出时间设置对话框。
 *
 * Behavior：
 * - 只选中被点击的选项，记录其位置并刷新列表。
 */
internal class KickTimeItemClickListener(val dialog: SetKickTimeDialog) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        dialog.kickTimes.forEach {
            it.isSelected = false
        }
        // position must fall inside kickTimes, otherwise the list access throws.
        dialog.kickTimes[position].isSelected = true

        dialog.selectedDurationIndex = position
        // A full refresh is used because the row that was selected before has changed too, not
        // just the clicked row.
        dialog.adapter.notifyDataSetChanged()

    }
}
