/*
 * A task with goal, process and award_votes; only status is var, so it can change after parsing.
 */
package club.dratenia.mgvoice.m_room.model.gold_wheel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoldWheelTask(
    val id: Int?,
    val name: String?,
    @SerializedName("award_votes")
    val awardVotes: Int?,
    val goal: Int?,
    val process: Int?,
    var status: Int?
    ) : Serializable
