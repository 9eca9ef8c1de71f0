/*
 * Maps list items to adapter view types: a wheel game counter gives 1, a wheel game model gives 2,
 * and anything else gives 0.
 */
package app.room2

import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel
import club.dratenia.mgvoice.m_room.room.widget.WheelGameState
import com.chad.library.adapter.base.util.MultiTypeDelegate

class GameItemTypeDelegate : MultiTypeDelegate<Any>() {
    override fun getItemType(item: Any): Int {
        return when (item) {
            is WheelGameState.WheelGameCounter -> 1
            is WheelGameModel -> 2
            else -> 0
        }
    }
}
