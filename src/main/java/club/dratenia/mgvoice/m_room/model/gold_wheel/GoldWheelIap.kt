/*
 * A serializable RechargeProduct adding votes and firstPlusVotes, read from JSON first_plus_votes;
 * both may be null.
 */
package club.dratenia.mgvoice.m_room.model.gold_wheel

import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.billing.RechargeProduct
import java.io.Serializable

data class GoldWheelIap(
    val votes : Int ?,
    @SerializedName("first_plus_votes") var firstPlusVotes : Int ?
) : RechargeProduct(), Serializable
