/*
 * Binds each game category row with a selected or unselected background, a formatted title and an
 * icon loaded from its URL. The row look follows the item's isSelected flag, so a caller changes
 * the flag and notifies the adapter to restyle rows.
 */
package club.dratenia.mgvoice.m_room.match

import android.view.View
import android.widget.TextView
import app.binding2.ImagePipelineInitializer
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.m_room.model.GameTopicCategoryInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GameTypeAdapter(
    layoutId: Int,
    data: MutableList<GameTopicCategoryInfo>,
) : BaseQuickAdapter<GameTopicCategoryInfo, BaseViewHolder>(layoutId, data) {
    /**
     * A null item leaves the views as they were last bound.
     */
    override fun convert(helper: BaseViewHolder, item: GameTopicCategoryInfo?) {
        val titleView = helper.getView<TextView>(R.id.tv_room_match_game_title)
        val parentView = helper.getView<View>(R.id.fl_room_match_game_type)
        val iconView = helper.getView<BaseImageView>(R.id.iv_room_match_game_icon)
        if (item != null) {
            if (item.isSelected) {
                parentView.background = mContext.resources.getDrawable(R.drawable.shape_room_match_game_selected)
            } else {
                parentView.background = mContext.resources.getDrawable(R.drawable.shape_room_match_game_unselect)
            }
            // The category title is inserted into the game_match string resource as its format
            // argument.
            titleView.text = mContext.getString(R.string.game_match).format(item.title)
            ImagePipelineInitializer
                .createViewUrlRequest(iconView, item.icon.orEmpty()).load()
        }
    }
}
