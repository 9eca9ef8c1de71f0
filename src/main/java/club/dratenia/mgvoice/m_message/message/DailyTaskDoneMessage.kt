package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Code 1010: a daily task is done and its reward can be claimed.
 */
@Keep
class DailyTaskDoneMessage(@SerializedName("data") val dailyTaskDone: IMDailyTaskDone?) : IMBaseBizMessage(1010)
