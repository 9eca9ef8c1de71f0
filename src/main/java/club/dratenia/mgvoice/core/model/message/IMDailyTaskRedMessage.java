/*
 * Business message of type 1010 that carries one IMDailyTaskDone under the JSON key data, fixed at
 * construction.
 */
package club.dratenia.mgvoice.core.model.message;

import com.google.gson.annotations.SerializedName;

/**
 * 每日任务领取红点消息
 */
public final class IMDailyTaskRedMessage extends IMBaseBizMessage {
    @SerializedName("data")
    public final IMDailyTaskDone dailyTaskDone;


    public IMDailyTaskRedMessage(IMDailyTaskDone doneTask) {
        super(1010);
        this.dailyTaskDone = doneTask;
    }

    public final IMDailyTaskDone getDailyTaskDone() {
        return dailyTaskDone;
    }
}
