/*
 * Renders each list item as a medal level by showing the level's active image in the row's
 * UserBadgesView.
 */
package app.medal

import app.common.bindBadge
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MedalLevelBean
import club.dratenia.mgvoice.core.widget.UserBadgesView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MedalLevelAdapter(layoutResId: Int, data: MutableList<*>?) : BaseTorririxQuickAdapter<Any?, BaseViewHolder>(layoutResId, data) {
  override fun convert(holder: BaseViewHolder, item: Any?) {
    // The adapter's data is untyped, so any item that is not a MedalLevelBean throws
    // ClassCastException here.
    val data = item as MedalLevelBean
    val medalView = holder.getView<UserBadgesView>(R.id.medalView)
    medalView.bindBadge(
        null,
        data.activeImage,
        false
    )
  }
}
