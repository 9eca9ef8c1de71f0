/*
 * Builds the ordered list of nine route interceptors that RouteHolder creates lazily; each call to
 * invoke constructs fresh instances.
 */
package app.deeplink;

import club.dratenia.mgvoice.core.arouter.service.ARouterDegradeOpenGiftPanelProcessor;
import club.dratenia.mgvoice.core.arouter.service.ARouterDegradeOpenLuckyDrawProcessor;
import com.alibaba.android.arouter.launcher.ARouter;
import app.route.interceptor.RouteInterceptor;

public final class RouteInitializer implements kotlin.jvm.functions.Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HttpUserActionHandler httpUserActionHandler = new HttpUserActionHandler();
        ReturnSmallRoomHandler returnSmallRoomHandler = new ReturnSmallRoomHandler();
        ARouterDegradeOpenLuckyDrawProcessor aRouterDegradeOpenLuckyDrawProcessor = new ARouterDegradeOpenLuckyDrawProcessor();
        GameDialogRouteHandler gameDialogRouteHandler = new GameDialogRouteHandler();
        // Only this handler goes through ARouter injection, so its autowired fields are filled
        // before it enters the list; the other instances are used as constructed.
        ARouter.getInstance().inject(gameDialogRouteHandler);
        // The position of each interceptor is fixed by this array, with DeeplinkNotFoundHandler as
        // the last entry.
        return kotlin.collections.CollectionsKt.listOf(new RouteInterceptor[]{httpUserActionHandler, returnSmallRoomHandler, aRouterDegradeOpenLuckyDrawProcessor, gameDialogRouteHandler, new HotRoomTopOneHandler(), new ARouterDegradeOpenGiftPanelProcessor(), new AdjustActivityHandler(), new OvoInviteHandler(), new DeeplinkNotFoundHandler()});
    }
}
