/*
 * Binds one cell of the medal grid inside the medal dialog. It draws the medal's activeImage into
 * the cell's UserBadgesView at 68 by 68 dp through bindBadge. UserHomMedalDialogAdapter creates
 * one of these adapters for each level group.
 */
package club.dratenia.mgvoice.m_userhome.user

import app.common.bindBadge
import app.image.DpConverter
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MedalLevelBean
import club.dratenia.mgvoice.core.widget.UserBadgesView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UserHomeMedalDialogGridAdapter :
    BaseTorririxQuickAdapter<MedalLevelBean, BaseViewHolder> {
    constructor(layoutResId: Int, data: List<MedalLevelBean>?) : super(
        layoutResId,
        data
    ) {
    }

    override fun convert(holder: BaseViewHolder, item: MedalLevelBean) {
        val medalView = holder.getView<UserBadgesView>(R.id.medalView)
        // The !! throws if the item layout has no view with the medalView id.
        medalView!!.bindBadge(Pair(DpConverter.dpToPx(68),
                DpConverter.dpToPx(68)), item.activeImage)
    }
}
