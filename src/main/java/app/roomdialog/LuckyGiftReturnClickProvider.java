/*
 * Kind 0 reads the "userId" string from a limit-user edit dialog's arguments. Any other kind hides
 * the second times view of a lucky-gift return view. Once neither the first nor the third times
 * view is visible, it then calls notifyResult on the return view and returns Unit. The source is
 * cast per kind.
 */
package app.roomdialog;

import android.os.BaseBundle;
import android.view.View;

import app.chat.view.UiUtilsKt;

import club.dratenia.mgvoice.m_room.gift.lucky.LuckyGiftReturnCoinsTimesView;
import club.dratenia.mgvoice.m_room.gift.lucky.LuckyGiftReturnCoinsView;
import club.dratenia.mgvoice.m_room.room.super_admin.LimitUserEditDialog;

public final class LuckyGiftReturnClickProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object source;

    public LuckyGiftReturnClickProvider(Object obj, int i10) {
        this.kind = i10;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        int i10 = this.kind;
        Object obj = this.source;
        switch (i10) {
            case 0:
                BaseBundle arguments = ((LimitUserEditDialog) obj).getArguments();
                if (arguments != null) {
                    return arguments.getString("userId");
                }
                return null;
            default:
                LuckyGiftReturnCoinsView luckyGiftReturnCoinsView = (LuckyGiftReturnCoinsView) obj;
                LuckyGiftReturnCoinsTimesView luckyGiftReturnCoinsTimesView = luckyGiftReturnCoinsView.coinTimesView2;
                if (luckyGiftReturnCoinsTimesView != null) {
                    UiUtilsKt.setInvisible(luckyGiftReturnCoinsTimesView);
                }
                // Hide the whole view only when neither of the other two views is visible
                View view = luckyGiftReturnCoinsView.coinTimesView;
                // A null view counts as not visible.
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    return kotlin.Unit.INSTANCE;
                }
                View view2 = luckyGiftReturnCoinsView.coinTimesView3;
                if (view2 != null && view2.getVisibility() == View.VISIBLE) {
                    return kotlin.Unit.INSTANCE;
                }
                // Example: if the first view is gone and the third invisible, neither check
                // returns early and notifyResult runs; if either one is VISIBLE, the method
                // returns before reaching here.
                luckyGiftReturnCoinsView.notifyResult();
                return kotlin.Unit.INSTANCE;
        }
    }
}
