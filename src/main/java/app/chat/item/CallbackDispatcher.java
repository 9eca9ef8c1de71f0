/*
 * Adapts one of several Kotlin callbacks to an RxJava Consumer, so one class can subscribe to
 * different streams. The kind given at construction decides which handler type the callback is
 * cast to. accept then hands each emitted item straight to that handler.
 */
package app.chat.item;

import app.gift4.OverlayGiftLoadHandler;
import app.room.listener.ClipResultHandler;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ClipImageActivity;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

public final class CallbackDispatcher implements Consumer {
    /**
     * Selects the cast: 0 for the voice download handler, 1 for overlay gift loading, and 2 or any
     * other value for clip results. The callback must be of that type, or accept throws
     * ClassCastException.
     */
    public final int kind;
    public final Function1 callback;

    public CallbackDispatcher(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                ((VoiceDownloadHandler) function1).invoke(obj);
                return;
            case 1:
                ((OverlayGiftLoadHandler) function1).invoke(obj);
                return;
            case 2:
                ((ClipResultHandler) function1).invoke(obj);
                return;
            default:
                ((ClipResultHandler) function1).invoke(obj);
                return;
        }
    }
}
