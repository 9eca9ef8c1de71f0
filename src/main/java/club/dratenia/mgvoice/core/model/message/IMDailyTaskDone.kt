/*
 * Data payload of type 1010 for a finished daily task, with amount defaulting to 1.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class IMDailyTaskDone(

    @SerializedName("task_id")
    var taskId: String?,

    @SerializedName("amount")
    var amount: Int = 1

) : IMData(
    1010
)
