/*
 * Stores the mini-game types seen so far as a JSON array of ints in a lazily created key-value
 * store, and decides whether a room shows its game entry. loadGameTypes parses the stored array
 * and then always appends types 2 and 1. recordGameType builds on that list and writes it back
 * only when the model's type is not already in it. shouldShowGameEntry combines free lucky draws,
 * the user's game level with a daily flag, and host status. The store is created on first use with
 * LazyThreadSafetyMode.NONE, so it has no locking.
 */
package app.room.minigame

import app.common.context.JsonUtils
import storage.KeyValueStore
import app.util3.buildDailyKey
import app.util3.getPreferenceValue
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.game.MiniGameModel
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawGameModel
import org.json.JSONArray

object MiniGameHistory {
    val store: KeyValueStore by lazy(LazyThreadSafetyMode.NONE) {
        RoomGuideSupplier().invoke()
    }

    private const val KEY_RECORD_GAME_TYPE_LIST = "key_room_mini_game_list"


    fun recordGameType(model: MiniGameModel) {
        val gameTypes = loadGameTypes()
        // For example, stored [5] loads as [5,2,1]; recording type 5 writes nothing, while
        // recording type 7 writes [5,2,1,7].
        if (!gameTypes.contains(model.gameType)) {
            gameTypes.add(model.gameType)

            val json = JsonUtils.toJson(gameTypes)

            store.putString(KEY_RECORD_GAME_TYPE_LIST, json)
        }
    }

    fun loadGameTypes(): ArrayList<Int> {
        // A key that was never written returns the empty default, so parsing is skipped.
        val json = store.getString(KEY_RECORD_GAME_TYPE_LIST, "")
        val gameTypes = arrayListOf<Int>()

        if (json.isNotEmpty()) {
            try {
                val array = JSONArray(json)

                for (i in 0 until array.length()) {
                    gameTypes.add(array.getInt(i))
                }
            } catch (e: Exception) {
                // Parse errors are swallowed, and the caller gets whatever values were read before
                // the failure.
                e.printStackTrace()
            }
        }

        // these game types are always counted as recorded
        gameTypes.add(2)
        gameTypes.add(1)
        return gameTypes
    }

    fun shouldShowGameEntry(isHost: Int, gameModels: List<MiniGameModel>): Boolean {
        loadGameTypes()
        var hasLuckyDrawFree = false


        // The loop stops at the first lucky draw model that has a free draw.
        for (gameModel in gameModels) {
            if (gameModel is LuckyDrawGameModel) {
                if (gameModel.hasFree()) {
                    hasLuckyDrawFree = true
                    break
                }
            }
        }

        // A missing user or level counts as level 0.
        val level = UserCenterManager.getUser()?.gameLevelInfo?.level ?: 0
        // Below level 1 the flag counts as set, so for those users only a free draw or host status
        // gives true.
        val showGameJoinDotRed = if (level < 1) {
            true
        } else {
            KeyValueStore.getInstance("").getPreferenceValue(
                buildDailyKey("key_game_task_join_red_dot"),
                false
            )
        }
        // Example: level 0, not host, no free draw gives false || !true || false, which is false.
        return hasLuckyDrawFree || !showGameJoinDotRed || isHost == 1
    }
}
