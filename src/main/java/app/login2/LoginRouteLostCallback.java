/*
 * Links a navigation attempt back to an ARouter interceptor chain. If the route is lost, the held
 * InterceptorCallback is interrupted with an exception saying the /login/main page was not found.
 */
package app.login2;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavCallback;

public final class LoginRouteLostCallback extends NavCallback {
    public final InterceptorCallback callback;

    public LoginRouteLostCallback(InterceptorCallback interceptorCallback) {
        this.callback = interceptorCallback;
    }

    /**
     * On arrival the interceptor callback is left untouched, so the chain is neither continued nor
     * interrupted here.
     */
    @Override // com.alibaba.android.arouter.facade.callback.NavCallback
    public final void onArrival(Postcard postcard) {

    }

    @Override // com.alibaba.android.arouter.facade.callback.NavCallback
    public final void onLost(Postcard postcard) {
        this.callback.onInterrupt(new RuntimeException("/login/main页未找到"));
    }
}
