/*
 * An IM business message that carries a limited-time gift pack, which Gson reads from the
 * message's "data" field.
 */
package club.dratenia.mgvoice.core.model.message;

import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack;

import com.google.gson.annotations.SerializedName;

/**
 * 礼包消息
 */
public final class IMGiftPackMessage extends IMBaseBizMessage {

    @SerializedName("data")
    public LimitedTimeGiftPack giftPack;

    /**
     * Each instance, including those Gson builds through this no-argument constructor, passes 1015
     * to the base message.
     */
    public IMGiftPackMessage() {
        super(1015);
    }

    public final LimitedTimeGiftPack getGiftPack() {
        return giftPack;
    }

    public final void setGiftPack(LimitedTimeGiftPack giftPack) {
        this.giftPack = giftPack;
    }
}
