/*
 * Binds one medal cell in a grid by casting the item to MedalBean. Its title goes into the name
 * text, and its image goes into a UserBadgesView at the size held in imageSize.
 */
package club.dratenia.mgvoice.m_userhome.badge

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MedalBean
import club.dratenia.mgvoice.core.widget.UserBadgesView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.common.bindBadge

class MyMedalListAdapter(id: Int, list: List<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(id, list) {

    /**
     * Read on every bind, so it must be set before rows are shown; a later change only reaches
     * rows bound after it.
     */
    var imageSize: Pair<Int, Int>? = null
    override fun convert(helper: BaseViewHolder, item: Any) {
        // The list may hold only MedalBean items; any other item makes this cast throw
        // ClassCastException.
        val medalBean = item as MedalBean
        helper.setText(R.id.item_user_badge_name_id, medalBean.title)
        val badgesView: UserBadgesView = helper.getView(R.id.badges_view)
        badgesView.bindBadge(imageSize, medalBean.image, false)
    }
}
