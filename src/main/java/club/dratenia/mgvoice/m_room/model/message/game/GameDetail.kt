package club.dratenia.mgvoice.m_room.model.message.game

import club.dratenia.mgvoice.R

/**
 * The frame animation of a chat game (RoomGame.gameType 1 dice, 2 finger guessing) and its result
 * pictures, indexed by the result RoomGame.res (1..6 for the dice, 1..3 for finger guessing).
 */
enum class GameDetail(
    val resourceIds: IntArray,
    val resultIds: IntArray,
    val loopCount: Int,
    val frameDuration: Long
) {
    DICE(
        intArrayOf(
            R.drawable.room_game_dice_1, R.drawable.room_game_dice_2, R.drawable.room_game_dice_3,
            R.drawable.room_game_dice_4, R.drawable.room_game_dice_5, R.drawable.room_game_dice_6
        ),
        intArrayOf(
            0, R.drawable.room_game_dice_1, R.drawable.room_game_dice_2, R.drawable.room_game_dice_3,
            R.drawable.room_game_dice_4, R.drawable.room_game_dice_5, R.drawable.room_game_dice_6
        ),
        3, 100L
    ),
    FINGER_GUESS(
        intArrayOf(
            R.drawable.room_game_finger_guess_1, R.drawable.room_game_finger_guess_2,
            R.drawable.room_game_finger_guess_3
        ),
        intArrayOf(
            0, R.drawable.room_game_finger_guess_1, R.drawable.room_game_finger_guess_2,
            R.drawable.room_game_finger_guess_3
        ),
        4, 150L
    )
}
