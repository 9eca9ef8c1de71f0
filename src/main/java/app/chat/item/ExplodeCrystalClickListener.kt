/*
 * Opens the crystal-notice dialog on click. The notice's result list is copied into the dialog
 * arguments under "data", and the dialog is shown with a fixed tag.
 */
package app.chat.item

import android.os.Bundle
import android.view.View
import app.common.fragment.FragmentUtils
import club.dratenia.mgvoice.core.dialog.ExplodeCrystalNoticeDialogFragment
import club.dratenia.mgvoice.m_message.message.IMExplodeCrystalNotice
import club.dratenia.mgvoice.m_message.ui.IMViewHolder

class ExplodeCrystalClickListener(
    val holder: IMViewHolder,
    val crystalNotice: IMExplodeCrystalNotice
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragmentManager = FragmentUtils.findActivity(holder.itemView)
        val detail = crystalNotice.result
        // Nothing happens when the notice has no result or no host can be found from the item
        // view.
        if (null == detail || null == fragmentManager) {
            return
        }
        val fragment = ExplodeCrystalNoticeDialogFragment()
        fragment.arguments = Bundle().apply {
            putParcelableArrayList("data", ArrayList(detail))
        }
        fragment.show(fragmentManager, "ExplodeCrystalNoticeDialogFragment")
    }
}
