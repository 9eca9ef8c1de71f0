/*
 * Mutable holder for a scene mode number and currency icon string; @Keep protects it from
 * shrinking.
 */
package club.dratenia.mgvoice.m_room.room.minigame.h5game

import androidx.annotation.Keep

@Keep
class GameConfig {
    var sceneMode: Int = 0
    var currencyIcon: String = ""
}
