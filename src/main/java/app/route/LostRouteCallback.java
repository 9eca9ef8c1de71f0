/*
 * Navigation callback for when ARouter finds no route for a postcard. It then runs the postcard
 * through an interceptor chain built from RouteHolder's current routes, starting at index 0.
 */
package app.route;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

import java.util.List;

import app.deeplink.RouteHolder;
import app.route.interceptor.InterceptorChain;

public abstract class LostRouteCallback extends NavCallback {
    @Override
    public void onLost(Postcard postcard) {
        super.onLost(postcard);
        // A null postcard skips the chain.
        if (postcard != null) {
            new InterceptorChain((List) RouteHolder.routes.getValue(), 0, null, postcard).proceed(postcard);
        }

    }
}
