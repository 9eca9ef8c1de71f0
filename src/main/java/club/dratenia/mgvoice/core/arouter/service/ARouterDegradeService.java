/*
 * Registered as ARouter's degrade service, so it is called when a navigation target cannot be
 * found. onLost hands the lost postcard to an interceptor chain built over the shared route list,
 * starting at index 0. A null postcard is ignored.
 */
package club.dratenia.mgvoice.core.arouter.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;

import java.util.List;

import kotlin.Lazy;

import app.deeplink.RouteHolder;

import app.route.interceptor.InterceptorChain;

@Route(path = "/sdk/degrade_service")
public final class ARouterDegradeService implements DegradeService {
    @Override
    public final void init(Context context) {
    }

    @Override
    public final void onLost(Context context, Postcard postcard) {
        Lazy routes = RouteHolder.routes;
        if (postcard != null) {

            InterceptorChain chain = new InterceptorChain((List) routes.getValue(), 0, context, postcard);
            chain.proceed(postcard);
        }
    }
}
