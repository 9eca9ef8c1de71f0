/*
 * Each invoke builds a new five-column GridLayoutManagerWrapper on the captured Context; no
 * instance is reused between calls.
 */
package app.room.mic2;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import qsbk.app.chat.common.support.recyclerview.GridLayoutManagerWrapper;

public final class GridLayoutFactory implements Function0 {
    public final Context context;

    public GridLayoutFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        return new GridLayoutManagerWrapper(context, 5);
    }
}
