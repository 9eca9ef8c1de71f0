/*
 * Binds each FullRoomBean row of the PK room search list to its name, an "ID: " label, a 76 dp
 * square cover and a select button.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roompk

import android.graphics.Point
import android.view.View
import android.widget.TextView
import app.chat.helper.loadRoomAvatar
import app.share.ShareActionCallback
import app.fenrilia.listeners.PkRoomClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.FullRoomBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.image.DpConverter as DensityUtils

class PKSearchRoomsAdapter(layoutResId: Int, data: List<FullRoomBean>?) :
    BaseQuickAdapter<FullRoomBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Set by PKSearchRoomActivity when it creates the adapter.
     */
    @JvmField var itemClickListener: ShareActionCallback? = null
    override fun convert(helper: BaseViewHolder, item: FullRoomBean) {
        helper.setText(R.id.tv_roomName, item.nick)
        helper.setText(R.id.tv_roomID, "ID: ${item.show_id}")
        loadRoomAvatar(helper.getView<View>(R.id.iv_roomCover) as BaseImageView, item.getIcon(), false, Point(DensityUtils.dpToPx(76f), DensityUtils.dpToPx(76f)))
        val tvSelect = helper.getView<TextView>(R.id.tv_select)
        // A new listener is made on every bind, so a recycled row's button refers to the item now
        // shown: a holder reused from item 2 for item 7 gets item 7.
        tvSelect.setOnClickListener(PkRoomClickListener(this,item))

    }

}
