/*
 * Error callback that shows a toast with a CustomHttpException's message, using the room activity
 * as the context.
 */
package app.room;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.m_room.room.RoomActivity;

import app.toast.ToastFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomRequestErrorToastAction implements Function1<CustomHttpException, Unit> {
    public final RoomActivity $this_roomToastSafety;

    public RoomRequestErrorToastAction(RoomActivity roomActivity) {
        this.$this_roomToastSafety = roomActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(CustomHttpException customHttpException) {
        // invoke delegates to invoke2 and returns Unit, which adapts the toast to a Kotlin
        // (CustomHttpException) -> Unit function.
        invoke2(customHttpException);
        return Unit.INSTANCE;
    }

    public final void invoke2(CustomHttpException customHttpException) {
        ToastFactory.makeToast(this.$this_roomToastSafety, customHttpException.getMessage(), 1).show();
    }
}
