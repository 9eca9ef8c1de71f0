/*
 * Each invoke builds a new ExceptionLinearLayoutManager on the captured Context with the arguments
 * 0 and false; no instance is reused between calls.
 */
package app.room.mic2;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import qsbk.app.chat.common.support.recyclerview.ExceptionLinearLayoutManager;

public final class LinearLayoutFactory implements Function0 {
    public final Context context;

    public LinearLayoutFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        return new ExceptionLinearLayoutManager(context, 0, false);
    }
}
