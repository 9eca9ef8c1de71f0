/*
 * Message wrapper with type -1 whose "data" key holds a batch of offline messages. The batch is
 * required at construction, stored in a final field and never replaced.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class IMOfflineListMessage extends IMBaseMessage {
    @SerializedName("data")
    public final IMOfflineMessages messagesData;

    public IMOfflineListMessage(IMOfflineMessages messagesData) {
        super(-1);
        // Throws when the batch is null, so getMessagesData never returns null for instances built
        // through this constructor.
        Intrinsics.checkParameterIsNotNull(messagesData, "messagesData");
        this.messagesData = messagesData;
    }

    public final IMOfflineMessages getMessagesData() {
        return this.messagesData;
    }
}
