package app.observer

import androidx.lifecycle.Observer

import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView

import app.chat.view.gone

/**
 * flags picks both the target type and the branch: 1 expects an IMGiftPanelV2, and any other
 * value a RoomBottomView. A target of another type throws
 * ClassCastException.
 */
class LiveDataObserver(val target: Any?, val flags: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(flags){
            1->{
                val panel = target as IMGiftPanelV2
                // Unlike branch 0, a null value throws here, because it is cast to a non-null
                // Boolean.
                if(t as Boolean){
                    AppContentHolder.aggrConfig?.firstRechargeData?.firstRechargeGiftPanelPicV2?.let {
                        panel.loadDiscountImage(it)
                    }
                }else{
                    panel.discountView?.gone()
                }
            }
            else->{
                val view = target as RoomBottomView
                view.updateFirstRechargeIcon(t as Boolean)
            }
        }
    }
}
