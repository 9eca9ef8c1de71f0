/*
 * Gson model whose only field reads the gift_info object into a FreeGift, left null when that key
 * is missing.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.FreeGift;

@Keep
public final class FreeGiftModel {
    @SerializedName("gift_info")
    private FreeGift freeGift;

    public final FreeGift getFreeGift() {
        return freeGift;
    }

    public final void setFreeGift(FreeGift freeGift) {
        this.freeGift = freeGift;
    }
}
