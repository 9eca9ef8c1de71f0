/*
 * Builds a KickTimeAdapter over the dialog's status items, using the single-selection item layout.
 */
package app.setting.actions

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.m_userhome.setting.KickTimeAdapter
import club.dratenia.mgvoice.m_userhome.setting.SetPrivacyStatusDialog

class KickTimeAdapterFactory(
    val dialog: SetPrivacyStatusDialog
) : () -> KickTimeAdapter {
    override fun invoke(): KickTimeAdapter {
        // The cast does not copy, so the adapter holds the dialog's own list, whose items the
        // select listener changes.
        @Suppress("UNCHECKED_CAST")
        val items = dialog.statusItems.value as MutableList<SelectedBean<String>>
        return KickTimeAdapter(R.layout.item_single_selected, items)
    }
}
