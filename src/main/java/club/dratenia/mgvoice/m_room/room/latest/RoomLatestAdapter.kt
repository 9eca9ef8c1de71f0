/*
 * Binds rows of the recent-rooms list, with two row types registered on its delegate. Type 1
 * inflates the room item layout and is fully bound in convert. Type 0 uses the empty-room layout
 * and gets no binding.
 */
package club.dratenia.mgvoice.m_room.room.latest

import android.graphics.Point
import android.view.View
import android.widget.ImageView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter

import com.chad.library.adapter.base.BaseViewHolder

import app.image.DpConverter as DensityUtils

import app.binding2.ImagePipelineInitializer

import app.room.ui.RoomItemTypeDelegate
import com.chad.library.adapter.base.util.MultiTypeDelegate

import app.chat.helper.loadRoomAvatar

class RoomLatestAdapter : BaseTorririxQuickAdapter<BaseRoomBean, BaseViewHolder>(
    emptyList()
) {

    init {
        multiTypeDelegate = RoomItemTypeDelegate(0) as MultiTypeDelegate<BaseRoomBean>
        multiTypeDelegate.registerItemType(
            1,
            R.layout.list_room_latest_item_layout
        )
        multiTypeDelegate.registerItemType(
            0,
            R.layout.layout_empty_room_item
        )
    }

    override fun convert(holder: BaseViewHolder, roomBean: BaseRoomBean?) {
        // Null items are skipped, so the row stays as inflated.
        if (null == roomBean) {
            return
        }
        if (holder.itemViewType == 1) {
            val coverImg = holder.getView<BaseImageView>(R.id.item_room_img_id_latest)
            // Draws the cover as an unrounded 76 dp square, using CENTER_CROP for the failure
            // image. The room's lock flag is passed to the loader as well.
            loadRoomAvatar(
                coverImg,
                roomBean.icon,
                roomBean.isRoomLocked,
                Point(DensityUtils.dpToPx(76f), DensityUtils.dpToPx(76f)),
                rounded = false,
                failureScaleType = ImageView.ScaleType.CENTER_CROP
            )
            // The in-mic badge is visible only when logo equals 5. Its drawable is still loaded
            // below in either case, with a fade.
            holder.setVisible(
                R.id.item_room_person_in_mic_latest, roomBean.logo == 5
            )
            val request = ImagePipelineInitializer.createViewRequest(
                R.drawable.ic_person_in_mic,
                holder.getView<View>(R.id.item_room_person_in_mic_latest)
            )
            request.fadeEnabled = true
            request.load()
        }

    }
}
