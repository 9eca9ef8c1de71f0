package club.dratenia.mgvoice.core.model.message;

import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeNordaNix;

import com.google.gson.annotations.SerializedName;

/**
 * 礼包消息
 */
public final class IMNordaNixMessage extends IMBaseBizMessage {

    @SerializedName("data")
    public LimitedTimeNordaNix nordaNix;

    public IMNordaNixMessage() {
        // Message type 1015. nordaNix stays null until it is set or filled from the "data" key.
        super(1015);
    }

    public final LimitedTimeNordaNix getNordaNix() {
        return nordaNix;
    }

    public final void setNordaNix(LimitedTimeNordaNix nordaNix) {
        this.nordaNix = nordaNix;
    }
}
