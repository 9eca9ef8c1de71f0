/*
 * A gift resource that extends GiftResBean with four extra int fields: wish_count,
 * wish_satisfy_count, wish_type and wish_finish. wishFinished treats only a wish_finish of 1 as
 * finished. WishGiftBean$$Parcelable sets these fields by their string names, so their names must
 * stay in step with it.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;

import org.parceler.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
@Parcel
public final class WishGiftBean extends GiftResBean {

    private int wish_count;
    private int wish_finish;
    private int wish_satisfy_count;
    private int wish_type;

    // Default-argument constructor: the mask bits select which arguments fall back to 0
    public WishGiftBean(int wishCount, int wishSatisfyCount, int wishType, int wishFinish, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : wishCount, (mask & 2) != 0 ? 0 : wishSatisfyCount,
                (mask & 4) != 0 ? 0 : wishType, (mask & 8) != 0 ? 0 : wishFinish);
    }

    public WishGiftBean(int wishCount, int wishSatisfyCount, int wishType, int wishFinish) {
        super();
        this.wish_count = wishCount;
        this.wish_satisfy_count = wishSatisfyCount;
        this.wish_type = wishType;
        this.wish_finish = wishFinish;
    }

    public WishGiftBean() {
        // Mask 15 sets all four bits, so the no-argument form starts every wish field at 0.
        // WishGiftBean$$Parcelable.read builds gifts through this form before setting each field.
        this(0, 0, 0, 0, 15, null);
    }

    @Override
    public Object clone() {
        return super.clone();
    }

    public final int getWish_count() {
        return this.wish_count;
    }

    public final int getWish_finish() {
        return this.wish_finish;
    }

    public final int getWish_satisfy_count() {
        return this.wish_satisfy_count;
    }

    public final int getWish_type() {
        return this.wish_type;
    }

    public final void setWish_count(int wish_count) {
        this.wish_count = wish_count;
    }

    public final void setWish_finish(int wish_finish) {
        this.wish_finish = wish_finish;
    }

    public final void setWish_satisfy_count(int wish_satisfy_count) {
        this.wish_satisfy_count = wish_satisfy_count;
    }

    public final void setWish_type(int wish_type) {
        this.wish_type = wish_type;
    }

    public final boolean wishFinished() {
        // Any wish_finish other than 1, such as 0 or 2, counts as not finished.
        // WishDataBean.whichWIshFinish relies on this test to stop its count.
        return this.wish_finish == 1;
    }
}
