/*
 * Shows the selectable bean options for a roshambo challenge, drawing each with its icon, name and
 * a background that marks whether it is selected. A full bind goes through convert, while a
 * partial bind carrying payload 17 only swaps the background, so toggling selection does not
 * rebind the icon and title.
 */
package club.dratenia.mgvoice.m_room.room.minigame.adapter

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.room.minigame.model.RoshamboCoinModel

import com.chad.library.adapter.base.BaseViewHolder

class RoshamboBeansAdapter(layoutResId: Int, data: List<RoshamboCoinModel>?, ) :
    BaseTorririxQuickAdapter<RoshamboCoinModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: RoshamboCoinModel?) {
        if (item == null) return
        helper.setImageResource(R.id.iv_roshambo_coin_image, item.icon)
        helper.setText(R.id.tv_roshambo_coin_title, item.name)
        val itemView = helper.itemView
        if (item.isSelected) {
            itemView.setBackgroundResource(R.drawable.room_roshambo_item_selected_shape)
        } else {
            itemView.setBackgroundResource(R.drawable.room_roshambo_item_normal_shape)
        }
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Header rows shift adapter positions, so the data index is the position minus the header
        // count. When getItem yields null, nothing is rebound.
        val targetPosition = position - headerLayoutCount
        val updateModel = getItem(targetPosition)
        if (updateModel != null) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
                return
            }
            if (payloads.contains(17)) {
                val itemView = holder.itemView
                if (updateModel.isSelected) {
                    itemView.setBackgroundResource(R.drawable.room_roshambo_item_selected_shape)
                } else {
                    itemView.setBackgroundResource(R.drawable.room_roshambo_item_normal_shape)
                }
            }
        }
    }
}
