/*
 * Gson-mapped response that holds a nullable list of level missions read from "mission_config",
 * each with an id from "mission_id", a goal, current progress, a name and a description.
 */
package club.dratenia.mgvoice.m_userhome.level.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UserLevelMissionModel {

    @SerializedName("mission_config")
    var data: List<UserLevelMission>? = null

    @Keep
    data class UserLevelMission(
            @SerializedName("mission_id") val id: String = "",
            val goal: Int,
            val progress: Int,
            val name: String = "",
            val desc: String
    )
}
