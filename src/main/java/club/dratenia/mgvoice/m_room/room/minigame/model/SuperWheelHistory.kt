/*
 * One history entry: the animal's name from "animal" and the "is_new" flag, false unless set.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperWheelHistory(
    @SerializedName("animal")
    val animalName: String, // 动物
    @SerializedName("is_new")
    val new: Boolean = false, // 是否为新历史记录
)
