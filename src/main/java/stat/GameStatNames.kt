package stat

import club.dratenia.mgvoice.core.model.game.MiniGameModel

/**
 * The game name sent as "torririx_gameName_var" when a mini game is picked, in the stat names the game square uses
 * (spin, morraPk); the two luck wheels share one name, as they share one title.
 */
object GameStatNames {

    @JvmStatic
    fun nameOf(gameType: Int): String = when (gameType) {
        MiniGameModel.GAME_DICE -> "dice"
        MiniGameModel.GAME_FINGER_GUESS -> "fingerGuess"
        MiniGameModel.GAME_LUCK_WHEEL, MiniGameModel.GAME_COIN_LUCK_WHEEL -> "spin"
        MiniGameModel.GAME_ROSHAMBO -> "morraPk"
        MiniGameModel.GAME_GAME_SQUARE -> "gameSquare"
        MiniGameModel.GAME_VEHICLE_CLUB -> "vehicleClub"
        MiniGameModel.GAME_DAILY_TASK -> "dailyTask"
        MiniGameModel.GAME_STONE_BOX -> "stoneBox"
        MiniGameModel.GAME_LUCKY_DRAW -> "luckyDraw"
        MiniGameModel.GAME_LUCKY_GIFT -> "luckyGift"
        MiniGameModel.GAME_SUPER_WHEEL -> "superWheel"
        MiniGameModel.GAME_H5 -> "h5"
        else -> "unknown"
    }
}
