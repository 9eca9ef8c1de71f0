/*
 * Resumes routing with the held Postcard through onContinue, doing the same as
 * ContinueRouteAction. It does nothing when the callback is null and returns Unit in every case.
 */
package ovo.call.flow;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContinueWithPostcard implements Function0 {
    public final /* synthetic */ Postcard $postcard;
    public final /* synthetic */ InterceptorCallback $this_apply;

    public ContinueWithPostcard(Postcard postcard, InterceptorCallback interceptorCallback) {
        this.$this_apply = interceptorCallback;
        this.$postcard = postcard;
    }

    @Override
    public final Object invoke() {
        InterceptorCallback interceptorCallback = this.$this_apply;
        if (interceptorCallback != null) {
            interceptorCallback.onContinue(this.$postcard);
        }
        return Unit.INSTANCE;
    }
}
