/*
 * Action that stops a paused route interception by passing onInterrupt an exception saying there
 * was no down mic. A null callback makes it do nothing, and it returns Unit either way.
 */
package ovo.call.flow;

import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterruptNoMicAction implements Function0 {
    public final /* synthetic */ InterceptorCallback $this_apply;

    public InterruptNoMicAction(InterceptorCallback interceptorCallback) {
        this.$this_apply = interceptorCallback;
    }

    @Override
    public final Object invoke() {
        InterceptorCallback interceptorCallback = this.$this_apply;
        if (interceptorCallback != null) {
            interceptorCallback.onInterrupt(new Exception("interrupt case no down mic"));
        }
        return Unit.INSTANCE;
    }
}
