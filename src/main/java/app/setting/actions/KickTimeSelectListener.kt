/*
 * Handles kick-time taps using the dialog's own items and kickTimeAdapter, not the adapter
 * argument.
 */
package app.setting.actions

import android.view.View
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.m_userhome.setting.KickTimeAdapter
import club.dratenia.mgvoice.m_userhome.setting.SetPrivacyStatusDialog
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * KickTimeAdapter 点击回调处理逻辑：只选中被点击的一项并刷新列表
 */
class KickTimeSelectListener(
    val dialog: SetPrivacyStatusDialog
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        (dialog.statusItems.value as MutableList<*>).filterIsInstance<SelectedBean<*>>().let { items ->
            items.forEach { it.isSelected = false }
            // filterIsInstance copies the list but keeps the same bean objects, so the flags land
            // on the dialog's items.
            items[position].isSelected = true
            dialog.selectedIndex = position
            // status is one-based: tapping position 0 gives status 1, and position 2 gives status
            // 3.
            dialog.status = position + 1
            (dialog.kickTimeAdapter.value as KickTimeAdapter).notifyDataSetChanged()
        }
    }
}
