/*
 * Gson-style record of one past roshambo round for the user.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep

@Keep
data class RoshamboHistoryModel(
    val round_id: String,
    val text: String,
    val fee_bean: Double,
    val user_pk_result: Int,
    val user_pk_result_text: String,
    val created_at: Long,
    val accepted_at: Long
) {
    /**
     * Only result 1 is a win; any other value gives false.
     */
    fun isWin() = user_pk_result == 1

}
