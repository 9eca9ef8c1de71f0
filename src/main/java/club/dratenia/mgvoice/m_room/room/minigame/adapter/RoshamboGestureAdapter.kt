/*
 * Shows the roshambo gestures a player can pick, each with an icon, a name and a selected or
 * normal background. Unlike the bean list, convert takes a non-null item. The payload path mirrors
 * the bean list: an empty payload list falls back to a full bind, while payload 17 repaints only
 * the background for the current isSelected state.
 */
package club.dratenia.mgvoice.m_room.room.minigame.adapter

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.room.minigame.model.RoshamboGestureModel

import com.chad.library.adapter.base.BaseViewHolder

class RoshamboGestureAdapter(layoutResId: Int, data: List<RoshamboGestureModel>?) :
    BaseTorririxQuickAdapter<RoshamboGestureModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: RoshamboGestureModel) {
        helper.setImageResource(R.id.iv_roshambo_gesture_image, item.icon)
        helper.setText(R.id.tv_roshambo_gesture_title, item.name)
        val itemView = helper.itemView
        if (item.isSelected) {
            itemView.setBackgroundResource(R.drawable.room_roshambo_item_selected_shape)
        } else {
            itemView.setBackgroundResource(R.drawable.room_roshambo_item_normal_shape)
        }
    }
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        val targetPosition = position - headerLayoutCount
        val updateModel = getItem(targetPosition)
        if (updateModel != null) {
            if (payloads.isEmpty()) {
                // The two-argument overload runs the library's normal bind, which ends in convert.
                onBindViewHolder(holder, position)
                return
            }
            // A non-empty payload list without 17 leaves the row as it was.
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
