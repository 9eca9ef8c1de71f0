/*
 * Mutable holder of app, user, room and game settings with built-in defaults, including a nested
 * GameConfig; @Keep keeps its fields from being removed or renamed by shrinking.
 */
package club.dratenia.mgvoice.m_room.room.minigame.h5game

import androidx.annotation.Keep

@Keep
class GetConfigData {
    var appId: Long = 0
    var appChannel: String = ""
    var userId: String = ""
    var code: String = ""
    var language: String = "2"
    var roomId: String = ""
    var role: Int = 0
    var gsp: Int = 101
    var gameMode: String = ""
    var gameConfig: GameConfig = GameConfig()
}
