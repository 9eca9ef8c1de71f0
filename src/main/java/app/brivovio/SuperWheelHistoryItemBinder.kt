/*
 * Binds one history row icon: for a given view id and animal name, it shows the win image when the
 * row's history names that animal and the lost image otherwise.
 */
package app.brivovio

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelHistory
import com.chad.library.adapter.base.BaseViewHolder

class SuperWheelHistoryItemBinder(
    private val holder: BaseViewHolder, 
    private val history: SuperWheelHistory) : (Int, String) -> Unit {
    override fun invoke(viewId: Int, animalName: String) {
        val historyImg = holder.getView<BaseImageView>(viewId)
        setImageResource(historyImg, if(history.animalName == animalName) R.drawable.super_wheel_ic_win else R.drawable.super_wheel_ic_lost)
    }

}
