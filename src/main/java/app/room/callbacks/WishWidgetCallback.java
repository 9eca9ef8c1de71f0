/*
 * Serves as both a gift-selection listener for a WishView and an enter-animation callback for a
 * ComingFamilyAnimEnterLayout, sharing one FrameLayout field. A selected gift is stored on the
 * WishView before its change callback runs.
 */
package app.room.callbacks;

import android.widget.FrameLayout;

import app.gift.GiftSelectListener;
import app.room.dialog2.ResultConsumer;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.m_room.room.widget.enteranim.ComingFamilyAnimEnterLayout;
import club.dratenia.mgvoice.m_room.widget.WishView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WishWidgetCallback implements GiftSelectListener {
    /**
     * Its runtime type must match the method called, or the cast throws ClassCastException.
     */
    public final FrameLayout layout;

    public WishWidgetCallback(FrameLayout frameLayout) {
        this.layout = frameLayout;
    }

    @Override
    public void onGiftSelected(Object obj) {
        GiftResBean giftResBean = (GiftResBean) obj;
        ((WishView) this.layout).setCurSelectedGift(giftResBean);
        // Runs after the selection is stored, so the callback sees the new gift. A null callback
        // is skipped.
        Function0<?> onChange = ((WishView) this.layout).getOnChange();
        if (onChange != null) {
            onChange.invoke();
        }
    }

    public void finishEnterAnim() {
        ((ComingFamilyAnimEnterLayout) this.layout).resetAnim();
    }
}
