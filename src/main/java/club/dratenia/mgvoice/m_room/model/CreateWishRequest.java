/*
 * Pairs a list of CreateWishItem entries with an int pay_back value and keeps that list non-null.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class CreateWishRequest {

    private int pay_back;
    private List<CreateWishItem> wish_info;

    public CreateWishRequest(List<CreateWishItem> wishInfo, int payBack) {
        // A null list fails here with Kotlin's null-parameter exception. With the same check in
        // setWish_info, this means wish_info is never null once the object exists.
        Intrinsics.checkNotNullParameter(wishInfo, "wish_info");
        this.wish_info = wishInfo;
        this.pay_back = payBack;
    }

    public final int getPay_back() {
        return this.pay_back;
    }

    public final List<CreateWishItem> getWish_info() {
        return this.wish_info;
    }

    public final void setPay_back(int payBack) {
        this.pay_back = payBack;
    }

    public final void setWish_info(List<CreateWishItem> wishInfo) {
        Intrinsics.checkNotNullParameter(wishInfo, "<set-?>");
        this.wish_info = wishInfo;
    }
}
