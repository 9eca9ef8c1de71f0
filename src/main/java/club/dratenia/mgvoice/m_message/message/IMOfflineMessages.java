/*
 * An IMData with code -1 that bundles a batch of messages with an is_last_offline flag; both are
 * mapped from JSON and can be replaced through setters.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class IMOfflineMessages extends IMData {

    @SerializedName("is_last_offline")
    private boolean isLastOffline;
    @SerializedName("messages")
    private List<? extends IMBaseMessage> messageList;


    public IMOfflineMessages(boolean isLastOffline, List<? extends IMBaseMessage> messageList) {
        super(-1);
        this.isLastOffline = isLastOffline;
        this.messageList = messageList;
    }

    /**
     * Returns the stored list itself through an unchecked cast to List<IMBaseMessage>, so no copy
     * is made and changes made through it reach this object.
     */
    public final List<IMBaseMessage> getMessageList() {
        return (List<IMBaseMessage>) this.messageList;
    }

    public final boolean isLastOffline() {
        return this.isLastOffline;
    }

    public final void setLastOffline(boolean isLastOffline) {
        this.isLastOffline = isLastOffline;
    }

    public final void setMessageList(List<? extends IMBaseMessage> messageList) {
        this.messageList = messageList;
    }
}
