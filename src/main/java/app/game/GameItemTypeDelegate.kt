/*
 * Gives each list entity an adapter view type from its gameType, so each of the four listed game
 * kinds gets its own view type; every other entity, including any non-game object, gets type 0.
 */
package app.game

import club.dratenia.mgvoice.m_room.room.minigame.model.BaseGameBean
import com.chad.library.adapter.base.util.MultiTypeDelegate

/** 按 gameType 分发类型 */
class GameItemTypeDelegate : MultiTypeDelegate<Any>() {

    public override fun getItemType(entity: Any): Int {
        if (entity is BaseGameBean) {
            return when (entity.gameType) {
                "room_pk" -> 3
                "burst_crystal" -> 4
                "lucky_wheel" -> 2
                "roshambo_pk" -> 1
                else -> 0
            }
        }
        return 0
    }
}
