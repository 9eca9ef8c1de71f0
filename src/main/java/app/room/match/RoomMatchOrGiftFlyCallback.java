/*
 * One callback class with two unrelated roles chosen by kind. Kind 0 handles a failed room-match
 * request on a RoomMatchActivity, and any other kind trims available fly views from an
 * IMGiftFlyView. The target and the argument are cast according to kind. Kind 0 must therefore be
 * paired with the activity and a CustomHttpException, and other kinds with the fly view and a
 * Long, or the casts throw ClassCastException.
 */
package app.room.match;

import android.view.KeyEvent;
import android.view.View;

import app.toast.ToastFactory;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.m_message.gift.fly.FlayDrawView;
import club.dratenia.mgvoice.m_message.gift.fly.IMGiftFlyView;
import club.dratenia.mgvoice.m_room.match.RoomMatchActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class RoomMatchOrGiftFlyCallback implements Function1<Object, Object> {
    public final int kind;
    public final KeyEvent.Callback callbackTarget;

    public RoomMatchOrGiftFlyCallback(KeyEvent.Callback callback, int i10) {
        this.kind = i10;
        this.callbackTarget = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        KeyEvent.Callback callback = callbackTarget;
        switch (kind) {
            case 0: {
                RoomMatchActivity roomMatchActivity = (RoomMatchActivity) callback;
                CustomHttpException customHttpException = (CustomHttpException) obj;
                // Counts the failure and resets the match state to -1 before showing the error
                // message as a toast.
                roomMatchActivity.failCount++;
                roomMatchActivity.matchStarted = -1;
                ToastFactory.makeToast(roomMatchActivity, customHttpException.getMessage(), 1).show();
                return Unit.INSTANCE;
            }
            default: {
                IMGiftFlyView iMGiftFlyView = (IMGiftFlyView) callback;
                Long l10 = (Long) obj;
                int i10 = IMGiftFlyView.CPU_COUNT;
                int childCount = iMGiftFlyView.getChildCount();
                // With more than five children, drop the available fly views among the leading ones
                if (childCount > 0 && iMGiftFlyView.isIdle && childCount > 5) {
                    // Example: with 8 children, i11 is 3, so indices 2, 1 and 0 are checked and
                    // the last five children are never removed. The loop runs downward so that
                    // removing a view does not shift the indices still to be visited.
                    int i11 = childCount - 5;
                    for (int i12 = i11 - 1; i12 >= 0; i12--) {
                        View childAt = iMGiftFlyView.getChildAt(i12);
                        if (childAt instanceof FlayDrawView) {
                            FlayDrawView flayDrawView = (FlayDrawView) childAt;
                            if (flayDrawView.available) {
                                iMGiftFlyView.removeView(flayDrawView);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
