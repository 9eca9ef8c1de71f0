/*
 * Offline message batch, tagged with data type -1. It holds the messages themselves and a flag
 * read from "is_last_offline" that marks whether this batch is the last one.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class IMOfflineMessages extends IMData {
    @SerializedName("messages")
    public List<? extends IMBaseMessage> messageList;
    @SerializedName("is_last_offline")
    public boolean isLastOffline;

    public IMOfflineMessages(boolean isLastOffline, List<? extends IMBaseMessage> messageList) {
        super(-1);
        this.isLastOffline = isLastOffline;
        this.messageList = messageList;
    }

    /**
     * The unchecked cast returns the stored list object itself, not a copy, so changes made
     * through it show up in this instance. The list may be null if none was set.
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
