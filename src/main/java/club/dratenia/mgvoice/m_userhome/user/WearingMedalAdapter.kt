/*
 * Adapter that draws each worn medal slot into the item's UserBadgesView at a fixed size of 60 dp
 * by 60 dp. Items are typed as Any?, so convert skips null items and binds the slot's image,
 * passing false as the last argument.
 */
package club.dratenia.mgvoice.m_userhome.user

import app.common.bindBadge
import app.image.DpConverter

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MedalSlot
import club.dratenia.mgvoice.core.widget.UserBadgesView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter

import com.chad.library.adapter.base.BaseViewHolder

class WearingMedalAdapter(datas: List<*>?) :
    BaseTorririxQuickAdapter<Any?, BaseViewHolder>(R.layout.item_wearing_medal, datas) {
    private val medalSize = Pair(
        DpConverter.dpToPx(60),
        DpConverter.dpToPx(60)
    )

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // A non-null item that is not a MedalSlot throws ClassCastException here instead of being
        // skipped.
        val slot = item as MedalSlot? ?: return
        val userMedalView = helper.getView<UserBadgesView>(R.id.userMedalView)!!
        userMedalView.bindBadge(
            medalSize,
            slot.image, false
        )
    }

}
