/*
 * Supplies a value picked by the variant: 0 builds a BanRoomAdapter over a LimitUserEditDialog's
 * time items, and 1 returns a mutable list holding the localized explore tab title. Any other
 * value updates a LuckyGiftReturnCoinsView and returns Unit. The target must match the type that
 * its variant expects.
 */
package app.roomdialog;

import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.explore.TabExploreFragment2;
import club.dratenia.mgvoice.m_room.gift.lucky.LuckyGiftReturnCoinsTimesView;
import club.dratenia.mgvoice.m_room.gift.lucky.LuckyGiftReturnCoinsView;
import club.dratenia.mgvoice.m_room.room.super_admin.BanRoomAdapter;
import club.dratenia.mgvoice.m_room.room.super_admin.LimitUserEditDialog;

import java.util.ArrayList;

import app.chat.view.UiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class MultiSupplier implements Function0 {
    public final int variant;
    public final Object target;

    public MultiSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                LimitUserEditDialog dialog = (LimitUserEditDialog) this.target;
                return new BanRoomAdapter((ArrayList) dialog.getTimeItems());
            case 1:
                TabExploreFragment2 tabExploreFragment = (TabExploreFragment2) this.target;
                return kotlin.collections.CollectionsKt.mutableListOf(new String[]{tabExploreFragment.getResources().getString(R.string.explore)});
            default:
                LuckyGiftReturnCoinsView luckyGiftReturnCoinsView = (LuckyGiftReturnCoinsView) this.target;
                // Whenever the third times view exists, it is hidden without any further check.
                LuckyGiftReturnCoinsTimesView luckyGiftReturnCoinsTimesView = luckyGiftReturnCoinsView.coinTimesView3;
                if (luckyGiftReturnCoinsTimesView != null) {
                    UiUtilsKt.setGone(luckyGiftReturnCoinsTimesView);
                }
                View view = luckyGiftReturnCoinsView.coinTimesView;
                // notifyResult fires only when neither the first nor the second times view is
                // visible, and a null view counts as not visible. For example, if coinTimesView is
                // VISIBLE the result waits, while if both views are GONE or absent it is reported
                // now.
                if (!(view != null && view.getVisibility() == View.VISIBLE)) {
                    View view2 = luckyGiftReturnCoinsView.coinTimesView2;
                    if (!(view2 != null && view2.getVisibility() == View.VISIBLE)) {
                        luckyGiftReturnCoinsView.notifyResult();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
