package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.m_room.model.message.IChatProcess;
import club.dratenia.mgvoice.m_room.model.message.RoomChatBaseMessage;
import club.dratenia.mgvoice.m_room.room.minigame.model.BrivoVioReward;

@Keep
public final class RoomBrivoVioRewardMessage extends RoomChatBaseMessage implements IChatProcess {

    @SerializedName("c")
    private BrivoVioReward reward;

    /**
     * Always false, so this reward message is kept off the on-screen chat list.
     */
    @Override
    public boolean canShowOnScreen() {
        return false;
    }

    public final BrivoVioReward getReward() {
        return this.reward;
    }

    public final void setReward(BrivoVioReward reward) {
        this.reward = reward;
    }
}
