/*
 * Binds hot game cells in the grid: each cell gets a fixed size from the screen width, and shows
 * the game's icon, name and current player count.
 */
package club.dratenia.mgvoice.m_discover.game

import android.view.View
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.game.GameList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.image.DpConverter as DimensionUtils
import app.binding2.ImagePipelineInitializer
import kotlin.math.roundToInt
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.ScreenUtils

class HotGameAdapter(list: List<GameList>) :
    BaseQuickAdapter<GameList, BaseViewHolder>(R.layout.item_hot_game, list) {
    /**
     * The screen width less 56dp is split into three equal columns. For example, 1080px at 3x
     * density gives (1080 - 168) / 3 = 304.
     */
    private val itemWidth: Int = (ScreenUtils.getScreenWidth() - DimensionUtils.dp2px(56)) / 3

    /**
     * Cells are 1.45 times as tall as they are wide, so 304 gives 440.8, which rounds to 441.
     */
    private val itemHeight: Int =
        (itemWidth * 1.45f).roundToInt()

    override fun convert(helper: BaseViewHolder, item: GameList?) {
        val params = helper.getView<View>(R.id.cl_item).layoutParams
        params.width = itemWidth
        params.height = itemHeight
        helper.getView<BaseImageView>(R.id.iv_gamePic).run {
            // A null item or icon loads an empty URL, the name falls back to empty text, and the
            // player count falls back to 0.
            ImagePipelineInitializer.createViewUrlRequest(this, item?.gameConfig?.gameIcon ?: "")
                .load()
        }
        helper.getView<TextView>(R.id.tv_gameName).text = item?.gameConfig?.gameName ?: ""
        helper.getView<TextView>(R.id.tv_playing)
            .run {
                this.text = ResourceHelper.getFormattedString(
                    R.string.game_playing_count,
                    item?.playCount ?: 0,
                )
            }
    }
}
