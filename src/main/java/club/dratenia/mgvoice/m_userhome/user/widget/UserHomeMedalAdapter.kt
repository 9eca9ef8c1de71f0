/*
 * Binds a medal's title and badge image into a row; a null item leaves the row unchanged.
 */
package club.dratenia.mgvoice.m_userhome.user.widget

import app.common.bindBadge
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MedalBean
import club.dratenia.mgvoice.core.widget.UserBadgesView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UserHomeMedalAdapter protected constructor() :
    BaseTorririxQuickAdapter<MedalBean, BaseViewHolder>(0) {

    override fun convert(helper: BaseViewHolder, item: MedalBean?) {
        if (item == null) return
        helper.setText(R.id.tv_title, item.title)
        // The size argument is null here, while the grid and card adapters pass a fixed pair.
        helper.getView<UserBadgesView>(R.id.userMedalView).bindBadge(
            null,
            item.image,
            false,
        )
    }

}
