/*
 * Binds game event tiles, three to a row, each with a height of 0.68 times its width, a dynamic
 * icon, a description and a red dot shown only when the event's status is true.
 */
package club.dratenia.mgvoice.m_discover.game

import android.view.View
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView
import club.dratenia.mgvoice.m_discover.model.DiscoverGameEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.image.DpConverter as DimensionUtils
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.roundToInt

class GameEventAdapter(data: List<DiscoverGameEvent>?) : BaseQuickAdapter<DiscoverGameEvent, BaseViewHolder>(R.layout.item_game_event, data){

    /**
     * For example, on a 1080 px screen where the design size 56 converts to 56 px, the width is
     * (1080 - 56) / 3 = 341 px and the height is round(341 × 0.68) = 232 px.
     */
    private val itemWidth: Int = (ScreenUtils.getScreenWidth()-DimensionUtils.getRealSizeFromDesign(56))/3
    private val itemHeight:Int = (itemWidth*0.68f).roundToInt()

    override fun convert(holder: BaseViewHolder, item: DiscoverGameEvent?) {
        holder.getView<View>(R.id.fl_event).apply {
            layoutParams.width = itemWidth
            layoutParams.height = itemHeight
        }
        holder.getView<CommonDynamicImageView>(R.id.v_event).apply {
            // A null item or a null icon loads an empty string, and a null description shows empty
            // text.
            load(item?.icon.orEmpty())
        }
        holder.getView<TextView>(R.id.tv_name).apply {
            text = item?.desc.orEmpty()
        }
        holder.getView<View>(R.id.v_redDot).apply {
            // A null status hides the dot, the same as false.
            visibility = if(item?.status == true){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
    }
}
