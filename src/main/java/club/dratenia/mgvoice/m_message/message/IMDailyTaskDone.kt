/*
 * Holds a task id, amount and icon mapped by Gson, passing 1010 to IMData.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IMDailyTaskDone(
    @SerializedName("task_id")
    var taskId: String?,
    @SerializedName("amount")
    var amount: Int = 1,
    @SerializedName("icon")
    var icon: String? = null,
) : IMData(1010)
