/*
 * Pads the room theme fragment's goods list. The top padding is a fixed title bar height rather
 * than an inset value, and the other sides are copied from the view this listener is attached to.
 * The insets are passed on unchanged.
 */
package app.store.listing

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.store.list.StoreGoodsListRoomThemeFragment
import app.common.resource.ResourceHelper

class StoreRoomThemeInsetsListener(private val fragment: StoreGoodsListRoomThemeFragment) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = fragment
        val topMargin = ResourceHelper.getDimensionPixelSize2(R.dimen.title_bar_size)
        // If goodsList2 is null, nothing is padded.
        fragment.goodsList2?.setPadding(
            v.paddingStart, topMargin, v.paddingEnd, v.paddingBottom
        )
        return insets
    }
}
