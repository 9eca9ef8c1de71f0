/*
 * Binds room entries into equal-width cards showing the hot count, a rounded cover, a formatted
 * room id and a looping icon animation. setNewData first derives itemWidth from the list size,
 * then passes the list to the base adapter, so each later convert call gives its card root that
 * width.
 */
package club.dratenia.mgvoice.m_room.tab.adapter

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ImagePipelineInitializer
import app.common.resource.ResourceHelper
import app.image.DpConverter as DimensionUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.BaseRoomBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.blankj.utilcode.util.ScreenUtils

class OfficialRoomsAdapter(layoutResId: Int, data: MutableList<Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    /**
     * Stays 0 until calculateItemWidth gets a non-empty list; an empty or null list keeps the
     * previous width.
     */
    @JvmField
    var itemWidth: Int = 0

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Throws ClassCastException if an item is not a BaseRoomBean.
        val room = item as BaseRoomBean
        val rootView = helper.getView<ConstraintLayout>(R.id.cl_root)
        if (rootView != null) {
            rootView.layoutParams.width = itemWidth
        }

        val tvHot = helper.getView<TextView>(R.id.tv_hotNum)
        tvHot.text = room.active_count.toString()

        val ivRoomCover = helper.getView<BaseImageView>(R.id.iv_roomCover)
        //设置房间封面
        ImagePipelineInitializer
            .createViewUrlRequest(ivRoomCover, room.getIcon() ?: "")
            .setRadiusDp(6)
            .load()

        val tvRoomId = helper.getView<TextView>(R.id.tv_roomID)
        tvRoomId?.text = ResourceHelper.getFormattedString(R.string.id_prefix, room.show_id)

        //播放房间图标动画
        val animView = helper.getView<ImageView>(R.id.fav_bar_graph)
        // Setting the background each bind gives the view a fresh drawable; it is started only if
        // the resource yields an AnimationDrawable.
        animView.setBackgroundResource(R.drawable.anim_mini_room_gold)
        var animDrawable: Drawable? = animView.background
        animDrawable = if (animDrawable is AnimationDrawable) animDrawable else null
        animDrawable?.start()

    }

    /**
     * Uses integer division after 10dp of margin on each side, e.g. 1080px screen at density 3:
     * (1080-60)=1020, so 4+ items give 255, one item 510, three items 340.
     */
    fun calculateItemWidth(data: List<BaseRoomBean>?) {
        val sdkContentWidth = ScreenUtils.getScreenWidth()
        val size = data?.size ?: 0
        if (size > 0) {
            itemWidth = if (size >= 4) {
                val spaceWidth = DimensionUtils.dpToPx(10) * 2
                (sdkContentWidth - spaceWidth) / 4
            } else if (size == 1) {
                val spaceWidth = DimensionUtils.dpToPx(10) * 2
                (sdkContentWidth - spaceWidth) / 2
            } else {
                val spaceWidth = DimensionUtils.dpToPx(10) * 2
                (sdkContentWidth - spaceWidth) / size
            }
        }
    }

    override fun setNewData(data: MutableList<Any>?) {
        // Runs before the base class rebinds rows, so convert reads the new width.
        calculateItemWidth(data as List<BaseRoomBean>?)
        super.setNewData(data)
    }

}
