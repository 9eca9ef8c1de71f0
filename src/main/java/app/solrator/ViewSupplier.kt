/*
 * Lazily supplies a view or value for its owner: kind 0 builds an empty-state view for the beauty
 * id list.
 */
package app.solrator

import androidx.fragment.app.Fragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.guide_dialog.BaseGuideDialog
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.store.solrator.view.StoreGoodsListBeautyIdFragment

class ViewSupplier(val owner: Fragment, val kind: Int) : () -> Any? {

    /**
     * Any other kind reads a tips string from a guide dialog's arguments, which may be null.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> EmptyView(
            (owner as StoreGoodsListBeautyIdFragment).context!!
        ).apply {
            imageRes = R.drawable.ic_empty_view_common
        }

        else -> {
            ((owner as BaseGuideDialog).arguments)?.getString("intent_key_tips")
        }
    }
}
