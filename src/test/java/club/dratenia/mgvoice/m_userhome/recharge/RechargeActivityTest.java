package club.dratenia.mgvoice.m_userhome.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

// A logged-in user opens the recharge page as the profile does; the coin packages come from the server and Play billing.
@RunWith(AppTestRunner.class)
public class RechargeActivityTest {

    private LocalServer server;
    private List<String> requests;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> request.path.equals("/recharge/2/sku_list")
                ? "{\"err\":0,\"data\":{\"account\":{\"user_id\":\"1001\",\"coin\":250},"
                        + "\"is_first_recharge\":false,\"objects\":["
                        + "{\"id\":1,\"price\":\"0.99\",\"coin\":\"70\",\"app_rel_id\":\"coin_70\"},"
                        + "{\"id\":2,\"price\":\"4.99\",\"coin\":\"350\",\"app_rel_id\":\"coin_350\"}]}}"
                : null);
        requests = server.requests;

        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutPlayBillingThePageOffersNoPackageToBuy() {
        Application app = RuntimeEnvironment.getApplication();
        // As the profile's recharge entry opens it.
        ARouter.getInstance().build(Uri.parse("/me/recharge?from=mePage")).navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), intent.getComponent().getClassName());
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();

        GoldRechargeView view = ((GoldRechargeFragment) activity.getFragments().get(0)).getRechargeView();
        waitFor(() -> !view.getLoading() && view.getLoadingLayout().getRefreshable());

        // The page asks for the packages with where it was opened from.
        assertTrue(requests.toString(), requests.stream().anyMatch(r ->
                r.startsWith("GET /recharge/2/sku_list?discount_log_id=0&") && r.endsWith("&frm=mePage")));
        // The billing library finds no Play service: no package is listed, so nothing can be bought,
        // and the page shows why, with a retry.
        assertTrue(view.getItems().isEmpty());
        String shown = view.getLoadingLayout().getMTitleView().getText().toString();
        assertTrue(shown, shown.contains("(billingCode=3)"));
        assertEquals(shown, ShadowToast.getTextOfLatestToast());
        assertTrue(requests.toString(), requests.stream().noneMatch(r -> r.contains("/recharge/gp/")));
    }

    @Test
    public void theBeanPageOpensOnTheBeansTab() {
        Application app = RuntimeEnvironment.getApplication();
        // As the store's bean entry opens it, for a user who is no anchor (three tabs).
        ARouter.getInstance().build("/me/recharge").withString("page", "bean").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        assertEquals(2, activity.getBinding().viewPager.getCurrentItem());
    }
}
