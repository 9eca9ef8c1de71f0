/*
 * A room chat message that carries a SuperWheelReward. Gson reads the reward from the JSON key
 * "c", and @Keep stops shrinking from removing or renaming the class so reflective parsing still
 * finds it.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.m_room.model.message.IChatProcess;
import club.dratenia.mgvoice.m_room.model.message.RoomChatBaseMessage;
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelReward;

@Keep
public final class RoomSuperWheelRewardMessage extends RoomChatBaseMessage implements IChatProcess {

    /**
     * Stays null when the key "c" is absent, so readers of getReward must allow for null.
     */
    @SerializedName("c")
    private SuperWheelReward reward;

    /**
     * Always false, so this reward message is kept off the on-screen chat list.
     */
    @Override
    public boolean canShowOnScreen() {
        return false;
    }

    public final SuperWheelReward getReward() {
        return this.reward;
    }

    public final void setReward(SuperWheelReward reward) {
        this.reward = reward;
    }
}
