/*
 * Each invocation returns a new, unstarted HandlerThread named "Thread-small-gift"; the caller
 * must start it.
 */
package app.gift6;

import android.os.HandlerThread;

import club.dratenia.mgvoice.gift.widget.small_v2.SmallGiftLayoutV2;

import kotlin.jvm.functions.Function0;

public final class HandlerThreadFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new HandlerThread("Thread-small-gift");
    }
}
